// Stands in for Compose foundation's lazy-list scroll state as its drag lambda drives it (renamed).
package unnamed;

public abstract class DraggableState {
    /** The layout result scrolling starts from. */
    public final StateValue anchorState;
    /** Set to Unit after each applied scroll, so readers recompose. */
    public final MutableValue valueState;
    public final boolean reverse;
    /** Sub-pixel scroll not yet applied. */
    public float pendingScroll;
    public boolean isDragging;
    /** A prefetched result that must move along, or null. */
    public DragResult pendingTarget;
    /** The running animated scroll, cancelled when a drag can't be applied to the layout directly. */
    public Cancellable scrollJob;

    protected DraggableState(StateValue anchorState, MutableValue valueState, boolean reverse) {
        this.anchorState = anchorState;
        this.valueState = valueState;
        this.reverse = reverse;
    }

    public abstract boolean canScrollForward();

    public abstract boolean canScrollBackward();

    /** Makes result current; takes its offset out of pendingScroll. */
    public abstract void applyResult(DragResult result, boolean reverse, boolean visible);

    public abstract void dispatchScroll(float delta, DragResult result);

    public abstract DragResult currentResult();
}
