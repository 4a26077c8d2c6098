package unnamed;

public final class n41 {
    public final long a;

    public n41(long a) {
        this.a = a;
    }

    // First value in the high 32 bits, second in the low 32 bits.
    public static long a(int i, int i1) {
        // The mask keeps a negative second value from sign-extending over the first: a(1, -1)
        // gives 0x00000001FFFFFFFF.
        return i1 & 0xffffffffL | (long) i << 32;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and hash depend only on the packed long.
        if (o instanceof n41) {
            long a = ((n41) o).a;
            if (this.a == a) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public final String toString() {
        long a = this.a;
        // Shifting and casting back to int recovers both signed halves, so a(1, -1) prints "(1,
        // -1)".
        return "(" + (int) (a >> 32) + ", " + (int) (a & 0xffffffffL) + ")";
    }
}
