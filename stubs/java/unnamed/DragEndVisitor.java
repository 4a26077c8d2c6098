// Stands in for Compose UI's drag end visit (renamed lambda): tells each node the drag ended. Kind 20 is the only one its callers make.
package unnamed;

public final class DragEndVisitor implements Callback {
    public final TaggedValue event;
    public final byte kind;

    public DragEndVisitor(TaggedValue event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    public TraversalAction visit(DragSession node) {
        node.onEnded(event);
        return TraversalAction.ContinueTraversal;
    }

    @Override
    public Object invoke(Object node) {
        return visit((DragSession) node);
    }
}
