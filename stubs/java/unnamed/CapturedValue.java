// Stands in for the type of a local that SuspendingContinuation keeps across a suspension (renamed, unknown).
package unnamed;

public interface CapturedValue {
}
