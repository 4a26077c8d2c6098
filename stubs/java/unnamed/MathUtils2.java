// Stands in for helpers of renamed Kotlin and kotlinx-coroutines internals (obfuscated file classes merged).
package unnamed;

public final class MathUtils2 {
    /** Marks JobHolder's slot while a reusable cancellable continuation is being claimed. */
    public static final Object EMPTY_STATE = new Object();

    /** Resumes, turning the result into the job's cancellation if the job was cancelled before the resume ran. */
    public static void resumeCancellable(Continuation continuation, Object result) {
        if (continuation instanceof JobHolder) {
            ((JobHolder) continuation).resumeCancellable(result);
        } else {
            continuation.resumeWithResult(result);
        }
    }
}
