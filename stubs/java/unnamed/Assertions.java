// Stands in for Kotlin's require/argument-failure helpers (renamed).
package unnamed;

public final class Assertions {
    /** Throws IllegalArgumentException with message followed by value. */
    public static void failFor(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
