// Stands in for two SelectionContainer lambdas (renamed), told apart by kind: 0 stores a new selection in the tracker, 1 is the effect that drops it when the container leaves.
package unnamed;

public final class SelectionSync implements Callback {
    public final Tracker tracker;
    public final SelectionController controller;
    public final byte kind;

    public SelectionSync(Tracker tracker, SelectionController controller, byte kind) {
        this.tracker = tracker;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 0) {
            tracker.set((SelectionSpan) argument);
            return Unit.INSTANCE;
        }
        return (VoidCallback) () -> {
            controller.onSelectionChange = null;
            tracker.set(null);
        };
    }
}
