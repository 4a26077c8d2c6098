package unnamed;

/** A key the server created: its 12-byte id, the 32-byte key, and the server's expiresAt and time in seconds. */
public final class EncryptedPayload {
    public final byte[] id;
    public final byte[] key;
    public final long expiresAt;
    public final long serverTime;

    public EncryptedPayload(byte[] id, byte[] key, long expiresAt, long serverTime) {
        this.id = id;
        this.key = key;
        this.expiresAt = expiresAt;
        this.serverTime = serverTime;
    }
}
