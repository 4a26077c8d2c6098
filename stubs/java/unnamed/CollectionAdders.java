// Stands in for Kotlin's MutableCollection functions (CollectionsKt__MutableCollectionsKt, renamed).
package unnamed;

import java.util.Collection;

public final class CollectionAdders {
    /** Adds all elements; true if the collection changed. */
    public static boolean addAll(Collection collection, Iterable elements) {
        if (elements instanceof Collection) return collection.addAll((Collection) elements);
        boolean changed = false;
        for (Object element : elements) changed |= collection.add(element);
        return changed;
    }
}
