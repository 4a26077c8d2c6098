// Stands in for the position-change callback of Compose foundation's SelectionRegistrar: told when a selectable moved.
package unnamed;

public interface PositionListener {
    void onPositionChanged(long selectableId);
}
