// Stands in for the scroll node's range lambdas (renamed): kind 0 reads the scroll value, 1 its maximum, as floats.
package unnamed;

public final class ScrollValueAction implements Action {
    public final ScrollLayoutNode node;
    public final byte kind;

    public ScrollValueAction(ScrollLayoutNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return (float) (kind == 0 ? node.state.animated : node.state.upperBound).getValue();
    }
}
