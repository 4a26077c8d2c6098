// Stands in for a renamed library view holder of a coroutine scope (unknown), cancelled by TaskRunnable2.
package unnamed;

public final class ViewConfigHolder {
    public final TaskScope scope;

    public ViewConfigHolder(TaskScope scope) {
        this.scope = scope;
    }
}
