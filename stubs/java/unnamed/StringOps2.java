// Stands in for Kotlin's kotlin.text JVM string functions (StringsKt__StringsJVMKt, renamed).
package unnamed;

public final class StringOps2 {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Replaces every occurrence of oldValue, literally. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
