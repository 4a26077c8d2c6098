// Stands in for Compose UI's GlobalPositionAwareModifierNode (renamed): told its coordinates when its position in the window may have changed.
package unnamed;

public interface AttachAwareNode {
    void onPositioned(Transform coordinates);
}
