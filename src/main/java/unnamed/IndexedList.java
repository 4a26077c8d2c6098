package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Subclasses supply elementCount and removeAt; size and remove(int) only forward to them.
 */
public abstract class IndexedList extends AbstractList implements List, ListLike {
    public IndexedList() {}

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();

    public abstract Object removeAt(int index);

    /** A new list of the same kind and size; copyList fills its slots. */
    public abstract IndexedList copy();

    /**
     * The int argument is not used.
     */
    public IndexedList(int ignored) {}
}
