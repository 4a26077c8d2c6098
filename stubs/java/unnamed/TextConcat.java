// Stands in for Kotlin's string-template concatenation helpers (renamed).
package unnamed;

public final class TextConcat {
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
