// Stands in for a renamed Compose owner (unknown) that a LayoutNodeElement hands to its node.
package unnamed;

public interface LayoutOwner {
}
