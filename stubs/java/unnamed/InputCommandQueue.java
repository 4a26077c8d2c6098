// Stands in for Compose runtime's MutableVector (of commands or of weak references): a growable array whose first size items are in use.
package unnamed;

import java.util.Arrays;

public final class InputCommandQueue {
    public Object[] items = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == items.length) items = Arrays.copyOf(items, size * 2);
        items[size++] = item;
    }

    public void remove(Object item) {
        for (int i = 0; i < size; i++) {
            if (items[i] == item) {
                System.arraycopy(items, i + 1, items, i, --size - i);
                items[size] = null;
                return;
            }
        }
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
