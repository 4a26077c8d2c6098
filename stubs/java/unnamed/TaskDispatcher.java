// Stands in for the dispatcher ExecutorDispatcher pairs with an executor (renamed, unknown).
package unnamed;

public interface TaskDispatcher {
}
