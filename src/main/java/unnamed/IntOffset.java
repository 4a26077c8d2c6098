package unnamed;

public final class IntOffset {
    public final long packedValue;

    public IntOffset(long a) {
        this.packedValue = a;
    }

    // First value in the high 32 bits, second in the low 32 bits.
    public static long pack(int i, int i1) {
        // The mask keeps a negative second value from sign-extending over the first: pack(1, -1)
        // gives 0x00000001FFFFFFFF.
        return i1 & 0xffffffffL | (long) i << 32;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and hash depend only on the packed long.
        if (o instanceof IntOffset) {
            long packedValue = ((IntOffset) o).packedValue;
            if (this.packedValue == packedValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        long packedValue = this.packedValue;
        // Shifting and casting back to int recovers both signed halves, so pack(1, -1) prints "(1,
        // -1)".
        return "(" + (int) (packedValue >> 32) + ", " + (int) (packedValue & 0xffffffffL) + ")";
    }
}
