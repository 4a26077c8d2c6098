// Stands in for a renamed scroll snapshot (unknown): the bounds in view now, and those of a scroll still pending.
package unnamed;

public final class ScrollInfo {
    public final IntBounds bounds;
    public final PendingScroll pending;

    public ScrollInfo(IntBounds bounds, PendingScroll pending) {
        this.bounds = bounds;
        this.pending = pending;
    }
}
