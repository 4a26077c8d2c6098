// Stands in for Compose foundation's scroll/fling logic (renamed) as a decay lambda and a scroll animation use it.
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

    // The scroll axis and direction, and the scope scrolls go through: it takes a delta in pixels and returns what it consumed.
    public boolean horizontal;
    public boolean reverseDirection;
    public Callback scrollScope;

    /** delta as a packed Offset on the axis. */
    public long toOffset(float delta) {
        return horizontal ? (long) Float.floatToRawIntBits(delta) << 32 : Float.floatToRawIntBits(delta) & 0xFFFFFFFFL;
    }

    /** The axis component of a packed Offset. */
    public float toFloat(long offset) {
        return Float.intBitsToFloat((int) (horizontal ? offset >> 32 : offset));
    }

    public float reverseIfNeeded(float delta) {
        return reverseDirection ? -delta : delta;
    }

    /** Scrolls by offset through scope and returns the offset consumed; source 1 is a user's drag. */
    public long performScroll(Callback scope, long offset, int source) {
        return toOffset((Float) scope.invoke(toFloat(offset)));
    }
}
