// Stands in for Kotlin's collectionSizeOrDefault (CollectionsKt__IterablesKt, renamed).
package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
