// Stands in for Guava's Optional (renamed): EMPTY when absent, else a present value.
package unnamed;

public final class Nullable {
    public static final Nullable EMPTY = new Nullable(null, (byte) 1);

    public final Object value;
    public final byte kind;

    public Nullable(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return this == EMPTY ? "Optional.absent()" : "Optional.of(" + value + ")";
    }
}
