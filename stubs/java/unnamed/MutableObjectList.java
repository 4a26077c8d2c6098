// Stands in for androidx.collection's MutableObjectList (renamed): content holds the items, size how many there are.
package unnamed;

public final class MutableObjectList {
    public Object[] content = new Object[16];
    public int size;
}
