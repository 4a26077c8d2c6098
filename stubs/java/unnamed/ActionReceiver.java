// Stands in for a renamed library's receiver of queued actions (unknown): DispatchRunnable hands it one action.
package unnamed;

public interface ActionReceiver {
    void receive(Object action);
}
