// Stands in for a renamed library signal holding its current task (unknown).
package unnamed;

public final class TaskSignal {
    public PendingTask current;
}
