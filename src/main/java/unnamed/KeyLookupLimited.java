package unnamed;

/** The key's time ran out at expiresAt (server seconds, 0 when the server did not say). */
public final class KeyLookupLimited extends KeyLookupReply {
    public final long expiresAt;

    public KeyLookupLimited(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
