// Stands in for a renamed scope a NodeState is built on (unknown): the node it keeps up to date.
package unnamed;

public final class NodeScope {
    public final ViewController node;

    public NodeScope(ViewController node) {
        this.node = node;
    }
}
