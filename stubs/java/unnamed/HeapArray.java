// Stands in for Compose's MutableIntList (androidx.collection, renamed): a growable int array.
package unnamed;

import java.util.Arrays;

public final class HeapArray {
    public int[] content = new int[16];
    public int size;

    public int get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        return content[index];
    }

    /** Replaces the value at index and returns the old one. */
    public int set(int index, int value) {
        int old = get(index);
        content[index] = value;
        return old;
    }

    public int last() {
        if (size == 0) throw new java.util.NoSuchElementException("IntList is empty.");
        return content[size - 1];
    }

    public boolean add(int value) {
        if (size == content.length) content = Arrays.copyOf(content, size * 2);
        content[size++] = value;
        return true;
    }

    /** Removes the value at index, shifting the later ones down, and returns it. */
    public int removeAt(int index) {
        int old = get(index);
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        size--;
        return old;
    }
}
