// Stands in for Compose animation's slideInVertically offset lambda (renamed): an IntOffset(0, y) from a height.
package unnamed;

public final class OffsetAdapter implements Callback {
    public final Callback offsetY;
    public final byte kind;

    public OffsetAdapter(Callback offsetY, byte kind) {
        this.offsetY = offsetY;
        this.kind = kind;
    }

    /** Takes the packed full size (width high, height low) and gives the packed start offset. */
    @Override
    public Object invoke(Object packedSize) {
        int height = (int) (long) (Long) packedSize;
        return new PackedOffset(((Integer) offsetY.invoke(height)) & 0xffffffffL);
    }
}
