// Stands in for Compose UI's TraversableNode (renamed): a node that traversals by key visit.
package unnamed;

public interface TraversableNode {
}
