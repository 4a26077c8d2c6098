package unnamed;

/** A paired contact: the peer's X25519 public key and how it was added. */
public final class Contact {
    public final String name;
    public final byte[] publicKey;
    public final long addedAt;
    public final boolean verified;

    public Contact(String name, byte[] publicKey, long addedAt, boolean verified) {
        this.name = name;
        this.publicKey = publicKey;
        this.addedAt = addedAt;
        this.verified = verified;
    }

    /** Identifies the contact in the vault and in stored targets ("c:" plus this). */
    public final String fingerprint() {
        return CachetCrypto.fingerprint(publicKey);
    }
}
