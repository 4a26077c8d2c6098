// Stands in for the owner of SuspendContinuation (renamed): a suspend function of a float that SuspendContinuation re-enters.
package unnamed;

public interface SuspendFunction {
    Object invoke(float value, Continuation continuation);
}
