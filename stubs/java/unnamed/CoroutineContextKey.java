// Stands in for Kotlin's CoroutineContext.Key (renamed): keys are compared by identity.
package unnamed;

public interface CoroutineContextKey {
}
