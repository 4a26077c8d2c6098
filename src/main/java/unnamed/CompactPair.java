package unnamed;

/**
 * Holds a byte and a short, narrowed from the given ints.
 */
public final class CompactPair {

    public final byte first;
    public final short second;

    /**
     * Only the low 8 and 16 bits are kept. For example, 300 becomes byte 44 and 70000 becomes
     * short 4464.
     */
    public CompactPair(int first, int second) {
        this.first = (byte) first;
        this.second = (short) second;
    }
}
