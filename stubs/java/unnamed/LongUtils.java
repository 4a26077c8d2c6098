// Stands in for Kotlin's equality of inline classes over a long (ULong, Compose's Color), renamed.
package unnamed;

public final class LongUtils {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
