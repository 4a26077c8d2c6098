// Stands in for the owner of SuspendResultState (renamed): a suspend function that SuspendResultState re-enters.
package unnamed;

public interface OwnerCoroutine {
    Object resume(long value, Object argument, Continuation continuation);
}
