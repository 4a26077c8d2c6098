// Stands in for Compose foundation's ScrollState (renamed): whole-pixel value, its maximum and the sub-pixel rest; the viewport's and the content's length along the axis, and whether a measure is still to publish them.
package unnamed;

public final class ScrollStateHolder {
    public final IntState animated;
    public final IntState upperBound;
    public float residual;
    public final IntState viewportSize = new IntState(0);
    public final IntState contentSize = new IntState(0);
    public final MutableState scrollPending = new MutableState(Boolean.TRUE);

    public ScrollStateHolder(IntState animated, IntState upperBound) {
        this.animated = animated;
        this.upperBound = upperBound;
    }
}
