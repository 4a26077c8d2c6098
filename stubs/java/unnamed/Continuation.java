// Stands in for Kotlin's kotlin.coroutines.Continuation (renamed).
package unnamed;

public interface Continuation {
    CoroutineContext getContext();

    /** Resumes with a value, or with a FailedResult that carries the failure. */
    void resumeWithResult(Object result);
}
