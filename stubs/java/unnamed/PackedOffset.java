// Stands in for Compose UI's IntOffset (renamed): x in the high 32 bits, y in the low.
package unnamed;

public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packed) {
        this.packedValue = packed;
    }

    /** a - b, x and y apart. */
    public static long minus(long a, long b) {
        return (long) ((int) (a >> 32) - (int) (b >> 32)) << 32 | ((int) a - (int) b) & 0xffffffffL;
    }
}
