// Stands in for Compose UI's drag start visit (renamed lambda): offers the start event to each node; lookup records whether any took the drag up.
package unnamed;

public final class DragStartVisitor implements Callback {
    public final TaggedValue event;
    public final DragSession root;
    public final CandidateLookup lookup;

    public DragStartVisitor(TaggedValue event, DragSession root, CandidateLookup lookup) {
        this.event = event;
        this.root = root;
        this.lookup = lookup;
    }

    public TraversalAction visit(DragSession node) {
        if (node.accept(event)) {
            lookup.value = true;
        }
        return TraversalAction.ContinueTraversal;
    }

    @Override
    public Object invoke(Object node) {
        return visit((DragSession) node);
    }
}
