// Stands in for a renamed pending scroll (unknown): the bounds it goes to.
package unnamed;

public final class PendingScroll {
    public final IntBounds bounds;

    public PendingScroll(IntBounds bounds) {
        this.bounds = bounds;
    }
}
