// Stands in for Kotlin's kotlin.coroutines.intrinsics.CoroutineSingletons (renamed).
package unnamed;

public enum CoroutineSingletons {
    /** Returned by a suspending call that will resume its continuation later. */
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
