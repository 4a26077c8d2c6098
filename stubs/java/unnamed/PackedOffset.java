// Stands in for Compose UI's IntOffset (renamed): x in the high 32 bits, y in the low.
package unnamed;

public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packed) {
        this.packedValue = packed;
    }
}
