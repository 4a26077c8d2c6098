package unnamed;

/** The key itself; expiresAt and serverTime are the server's clock in seconds. */
public final class KeyLookupFound extends KeyLookupReply {
    public final byte[] key;
    public final long expiresAt;
    public final long serverTime;
    public final int reads;
    public final int maxReads;

    public KeyLookupFound(byte[] key, long expiresAt, long serverTime, int reads, int maxReads) {
        this.key = key;
        this.expiresAt = expiresAt;
        this.serverTime = serverTime;
        this.reads = reads;
        this.maxReads = maxReads;
    }
}
