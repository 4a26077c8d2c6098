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

    /** Kotlin's mapOf(vararg pairs): a map in pair order, a later pair winning on an equal key. */
    public static LinkedHashMap mapOf(FieldKey... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (FieldKey pair : pairs) map.put(pair.first, pair.second);
        return map;
    }

    /** Kotlin's Iterable<Pair>.toMap(). */
    public static LinkedHashMap toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) map.put(((FieldKey) pair).first, ((FieldKey) pair).second);
        return map;
    }
}
