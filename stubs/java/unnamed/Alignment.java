// Stands in for Compose UI's BiasAlignment (renamed): -1 is start/top, 0 centre, 1 end/bottom.
package unnamed;

public final class Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public Alignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** Where content of size goes in space (both IntSize longs), as a PackedOffset long; the bias is mirrored for Rtl. */
    public long align(long size, long space, LayoutDirection direction) {
        float cx = ((int) (space >> 32) - (int) (size >> 32)) / 2f;
        float cy = ((int) space - (int) size) / 2f;
        float h = direction == LayoutDirection.Rtl ? -horizontalBias : horizontalBias;
        return (long) Math.round(cx * (1 + h)) << 32 | Math.round(cy * (1 + verticalBias)) & 0xffffffffL;
    }
}
