// Stands in for androidx.collection's MutableObjectList (renamed): a holds the items, b how many there are.
package unnamed;

public final class MutableObjectList {
    public Object[] a = new Object[16];
    public int b;
}
