// Stands in for the equality of Compose's values packed in a long (Color, TextUnit; renamed).
package unnamed;

public final class PackedLongs {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
