// Stands in for Kotlin's string-template concatenation helpers (renamed).
package unnamed;

public final class TextConcat {
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** A builder holding first + second + third + fourth + fifth, for the caller to go on appending. */
    public static StringBuilder builder(String first, float second, String third, float fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** A builder holding first + index + second + size + third, for the caller to go on appending. */
    public static StringBuilder startMessage(int index, int size, String first, String second, String third) {
        return new StringBuilder(first).append(index).append(second).append(size).append(third);
    }
}
