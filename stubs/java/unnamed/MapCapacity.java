// Stands in for Kotlin's kotlin.collections map functions (MapsKt, renamed).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapCapacity {
    /** Kotlin's Map.plus(Map): a new map of first's entries, then second's, which win on equal keys. */
    public static LinkedHashMap withHeaders(Map first, Map second) {
        LinkedHashMap joined = new LinkedHashMap(first);
        joined.putAll(second);
        return joined;
    }

    /** The HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }
}
