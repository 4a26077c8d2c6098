// Stands in for Compose runtime's slot-table Anchor: tells whether a restart scope's group is still in the composition.
package unnamed;

public interface ActivityTracker {
    boolean isActive();
}
