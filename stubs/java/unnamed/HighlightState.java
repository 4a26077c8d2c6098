// Stands in for Compose animation's ContentTransform (renamed): enter, exit, the new content's z-index and the size transform.
package unnamed;

public final class HighlightState {
    public final LeadingStyle enter;
    public final TrailingStyle exit;
    public final float zIndex;
    public final IconRes sizeTransform;

    public HighlightState(LeadingStyle enter, TrailingStyle exit, float zIndex, IconRes sizeTransform) {
        this.enter = enter;
        this.exit = exit;
        this.zIndex = zIndex;
        this.sizeTransform = sizeTransform;
    }
}
