// Stands in for Compose UI's TraversableNode (renamed): a node that traversals of the node tree look for.
package unnamed;

public interface TraversableTreeNode {
}
