// Stands in for Kotlin's kotlin.collections list helpers (obfuscated file classes merged).
package unnamed;

public final class RangeChecks {
    /** AbstractList's range check for subList(fromIndex, toIndex) of a list of size elements. */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        if (fromIndex > toIndex) throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
    }
}
