package unnamed;

/** A key held by KeyCache until deadline (epoch millis); own marks keys created on this device. */
public final class CachedKey {
    public final byte[] key;
    public final long deadline;
    public final int reads;
    public final int maxReads;
    public final boolean own;

    public CachedKey(byte[] key, long deadline, int reads, int maxReads, boolean own) {
        this.key = key;
        this.deadline = deadline;
        this.reads = reads;
        this.maxReads = maxReads;
        this.own = own;
    }
}
