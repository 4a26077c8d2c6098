// Stands in for Material3's ripple configuration update (renamed lambda): gives the node its ripple once. Kind 0 is the only one its callers make.
package unnamed;

public final class FocusUpdate implements Action {
    public final PointerFocusNode node;
    public final byte kind;

    public FocusUpdate(PointerFocusNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (node.hoverState == null) {
            node.hoverState = new HoverIndicator(node.source, node.enabled, node.elevation, node.colors);
        }
        return Unit.INSTANCE;
    }
}
