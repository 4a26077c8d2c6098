// Stands in for Kotlin's string-template concatenation helpers (renamed).
package unnamed;

public final class KeyBuilder {
    /** One step of a generated hashCode over a boolean field: (hash + its hash) * multiplier. */
    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
