// Stands in for Compose UI's LayoutAwareModifierNode (renamed): told its coordinates when the node is placed.
package unnamed;

public interface PlacementAwareNode {
    void onPlaced(Transform coordinates);
}
