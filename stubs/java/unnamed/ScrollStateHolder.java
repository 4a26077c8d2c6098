// Stands in for Compose foundation's ScrollState (renamed): whole-pixel value, its maximum and the sub-pixel rest.
package unnamed;

public final class ScrollStateHolder {
    public final IntState animated;
    public final IntState upperBound;
    public float residual;

    public ScrollStateHolder(IntState animated, IntState upperBound) {
        this.animated = animated;
        this.upperBound = upperBound;
    }
}
