// Stands in for Compose animation's ChangeSize (renamed): the alignment content keeps while its size changes, and the size it goes to from a full size (a IntSize).
package unnamed;

public final class SizeChange {
    public final Alignment alignment;
    public final Callback size;

    public SizeChange(Alignment alignment, Callback size) {
        this.alignment = alignment;
        this.size = size;
    }
}
