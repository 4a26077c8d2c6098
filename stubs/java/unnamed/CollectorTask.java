// Stands in for the owner of ResumeContinuation2 (renamed): a suspend run that ResumeContinuation2 re-enters.
package unnamed;

public interface CollectorTask {
    Object run(Object argument, Continuation continuation);
}
