/*
 * NodeState subclass whose scope constructor makes the scope's node update right away; attaching
 * does nothing, and child changes go straight to the superclass.
 */
package unnamed;

public class NodeStateAdapter extends NodeState {
    public NodeStateAdapter(NodeScope scope) {
        super(scope);
        scope.node.update();
    }

    @Override
    public void onAttach(NodeScope children) {
    }

    @Override
    public void onChildChanged(int childId, Payload payload) {
        super.onChildChanged(childId, payload);
    }

    public NodeStateAdapter() {}
}
