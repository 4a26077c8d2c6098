// Stands in for the owner of SuspendWrapper and SuspendingLambda (renamed): the suspend functions they re-enter.
package unnamed;

public interface SuspendOwner {
    Object runSuspended(Continuation continuation);

    Object invoke(Object first, Object second, Continuation continuation);
}
