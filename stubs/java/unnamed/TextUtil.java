// Stands in for Kotlin's Intrinsics.stringPlus (renamed).
package unnamed;

public final class TextUtil {
    /** One step of a generated hashCode: (hash + value) * multiplier. */
    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashStep(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** One step of a generated hashCode over a long field: (hash + its hash) * multiplier. */
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String concat(String text, Object other) {
        return text + other;
    }

    /** A string template's leading parts, joined into a builder the caller appends the rest to. */
    public static StringBuilder join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder;
    }

    /** Kotlin's checkNotNull failure, for the caller to throw. */
    public static IllegalStateException nullValueError(String message) {
        return new IllegalStateException(message);
    }
}
