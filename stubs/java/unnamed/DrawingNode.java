// Stands in for Compose UI's DrawModifierNode (renamed): a node that draws; BaseNode.draw does it.
package unnamed;

public interface DrawingNode {
}
