// Stands in for Kotlin's MutableCollection functions (CollectionsKt__MutableCollectionsKt, renamed).
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionAdders {
    /** Adds all elements; true if the collection changed. */
    public static boolean addAll(Collection collection, Iterable elements) {
        if (elements instanceof Collection) return collection.addAll((Collection) elements);
        boolean changed = false;
        for (Object element : elements) changed |= collection.add(element);
        return changed;
    }

    public static Object removeFirst(List list) {
        if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
        return list.remove(0);
    }

    public static Object removeLast(List list) {
        if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
        return list.remove(list.size() - 1);
    }
}
