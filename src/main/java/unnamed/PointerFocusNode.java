/*
 * Node holding an interaction source, an enabled flag, an elevation and colors, plus a mutable
 * hoverState. On attach, and again whenever its observed reads change, it passes a new FocusUpdate
 * for itself to NavHost.observeReads.
 */
package unnamed;

public final class PointerFocusNode extends tj1 implements LocalConsumer, ReadObserver {
    public final EventBus source;
    public final boolean enabled;
    public final float elevation;
    public final NodeColors colors;
    public HoverIndicator hoverState;

    public PointerFocusNode(EventBus interactionSource, boolean enabled, float elevation, NodeColors colors) {
        this.source = interactionSource;
        this.enabled = enabled;
        this.elevation = elevation;
        this.colors = colors;
    }

    @Override
    public final void onAttach() {
        NavHost.observeReads(this, new FocusUpdate(this, (byte) 0));
    }

    @Override
    public final void onObservedReadsChanged() {
        NavHost.observeReads(this, new FocusUpdate(this, (byte) 0));
    }
}
