/*
 * Pairs an Executor with a TaskDispatcher. Both are final fields set once by the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher {
    public final Executor executor;
    public final TaskDispatcher dispatcher;

    public ExecutorDispatcher(Executor executor, TaskDispatcher dispatcher) {
        this.executor = executor;
        this.dispatcher = dispatcher;
    }
}
