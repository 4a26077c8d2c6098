// Stands in for the type of a local that SuspendingLambda keeps across a suspension (renamed, unknown).
package unnamed;

public interface Frame {
}
