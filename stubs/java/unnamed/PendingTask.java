// Stands in for a renamed library pending task (unknown).
package unnamed;

public interface PendingTask {
}
