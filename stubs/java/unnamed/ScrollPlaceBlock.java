// Stands in for the scroll node's placement block (renamed, kind 2): the content goes back by the scroll value, kept within 0 and the scroll range.
package unnamed;

public final class ScrollPlaceBlock implements Callback {
    public final byte kind;
    public final int scrollRange;
    public final ScrollLayoutNode node;
    public final Placeable placeable;

    public ScrollPlaceBlock(byte kind, int scrollRange, ScrollLayoutNode node, Placeable placeable) {
        this.kind = kind;
        this.scrollRange = scrollRange;
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object placement) {
        int scroll = MathUtils.clamp(node.state.animated.getValue(), 0, scrollRange);
        ((PlacementScope) placement).place(placeable, node.vertical ? 0 : -scroll, node.vertical ? -scroll : 0);
        return Unit.INSTANCE;
    }
}
