// Stands in for the owner of CollectorContinuation (renamed): a suspend run that CollectorContinuation re-enters.
package unnamed;

public interface CollectorTask {
    Object run(Object argument, Continuation continuation);
}
