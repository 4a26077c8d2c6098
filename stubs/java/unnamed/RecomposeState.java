// Stands in for Compose runtime's Recomposer.State (renamed), in its order.
package unnamed;

public enum RecomposeState {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
