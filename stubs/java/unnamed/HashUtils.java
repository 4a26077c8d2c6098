// Stands in for the hash steps of Kotlin's generated hashCode (renamed): add a field's hash, then multiply.
package unnamed;

public final class HashUtils {
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
