// Stands in for the owner of SuspendingContinuation (renamed): a suspend function that SuspendingContinuation re-enters.
package unnamed;

public interface SuspendBody {
    Object invoke(Object argument, Continuation continuation);
}
