// Stands in for a renamed library holder of a coroutine scope (unknown), cancelled by TaskRunnable2.
package unnamed;

public final class ConfigHolder {
    public final TaskScope scope;

    public ConfigHolder(TaskScope scope) {
        this.scope = scope;
    }
}
