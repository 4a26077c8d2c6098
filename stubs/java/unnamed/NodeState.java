// Stands in for a renamed node state base (unknown): it holds its scope and updates the scope's node when a child changes.
package unnamed;

public class NodeState {
    public NodeScope scope;

    public NodeState() {
    }

    public NodeState(NodeScope scope) {
        this.scope = scope;
    }

    public void onAttach(NodeScope scope) {
        this.scope = scope;
    }

    public void onChildChanged(int childId, Payload payload) {
        if (scope != null) {
            scope.node.update();
        }
    }
}
