// Stands in for Compose runtime's SnapshotApplyResult.Failure (renamed): the snapshot whose changes could not be applied.
package unnamed;

public final class SuspendedResult extends ApplyResult {
    public final TaskNode snapshot;

    public SuspendedResult(TaskNode snapshot) {
        this.snapshot = snapshot;
    }
}
