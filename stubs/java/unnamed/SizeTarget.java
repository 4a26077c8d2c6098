// Stands in for the size animation node's lambdas (renamed): kind 0 gives the target size (a IntSize), kind 1 tells the node's listener the animation reached it.
package unnamed;

public final class SizeTarget implements Action {
    public final ScrollOffsetMeasure node;
    public final long targetSize;
    public final byte kind;

    public SizeTarget(ScrollOffsetMeasure node, long targetSize, byte kind) {
        this.node = node;
        this.targetSize = targetSize;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new IntSize(targetSize);
        }
        if (node.listener != null) {
            node.listener.onSizeChanged(node.lastValue, targetSize);
        }
        return Unit.INSTANCE;
    }
}
