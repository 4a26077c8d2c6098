// Stands in for androidx.collection's MutableObjectList (renamed): a holds the items, b how many there are.
package unnamed;

public final class cm1 {
    public Object[] a = new Object[16];
    public int b;
}
