// Stands in for Compose's hash-mixing helpers (renamed): adds a value's hash to an accumulated hash, then multiplies.
package unnamed;

public final class HashCodes {
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
