// Stands in for Material3's ripple node (renamed): the press feedback a PointerFocusNode hands its input to.
package unnamed;

public final class HoverIndicator {
    public final EventBus interactionSource;
    public final boolean bounded;
    public final float radius;
    public final NodeColors color;

    public HoverIndicator(EventBus interactionSource, boolean bounded, float radius, NodeColors color) {
        this.interactionSource = interactionSource;
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }
}
