// Stands in for Kotlin's kotlin.Result functions (renamed).
package unnamed;

public final class ResultUtil {
    /** Kotlin's Result.exceptionOrNull on a boxed result value. */
    public static Throwable exceptionOf(Object result) {
        return result instanceof FailedResult ? ((FailedResult) result).exception : null;
    }

    /** Kotlin's Result.throwOnFailure: rethrows the failure a result value carries. */
    public static void throwOnFailure(Object result) {
        if (result instanceof FailedResult) throw ResultUtil.<RuntimeException>rethrow(((FailedResult) result).exception);
    }

    private static <T extends Throwable> T rethrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
