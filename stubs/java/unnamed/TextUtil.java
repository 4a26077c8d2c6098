// Stands in for Kotlin's Intrinsics.stringPlus (renamed).
package unnamed;

public final class TextUtil {
    public static String concat(String text, Object other) {
        return text + other;
    }
}
