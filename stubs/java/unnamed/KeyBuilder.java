// Stands in for Kotlin's string-template concatenation helpers (renamed).
package unnamed;

public final class KeyBuilder {
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
