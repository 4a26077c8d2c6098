// Stands in for Kotlin's KotlinNullPointerException (renamed): a !! on a null value, here an ExecutionException without a cause.
package unnamed;

public final class MissingCauseException extends NullPointerException {
}
