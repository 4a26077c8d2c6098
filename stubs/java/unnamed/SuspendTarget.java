// Stands in for the owner of ChainedContinuation (renamed): a suspend function that ChainedContinuation re-enters.
package unnamed;

public interface SuspendTarget {
    Object step(Continuation continuation);
}
