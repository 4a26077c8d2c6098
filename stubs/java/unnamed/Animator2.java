// Stands in for Compose foundation's scroll/fling logic (renamed) as a decay lambda uses it.
package unnamed;

public abstract class Animator2 {
    public final Object flingDecay;
    public final Object bounds;

    protected Animator2(Object flingDecay, Object bounds) {
        this.flingDecay = flingDecay;
        this.bounds = bounds;
    }

    /** The packed offset one decay step after offset, kept within bounds. */
    public abstract long nextOffset(Object decay, long offset, Object bounds);
}
