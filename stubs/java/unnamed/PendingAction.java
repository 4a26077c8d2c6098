// Stands in for a renamed library's pending action (unknown), handed to an ActionReceiver.
package unnamed;

public interface PendingAction {
}
