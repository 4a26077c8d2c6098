package unnamed;

/** The message's time ran out at expiresAt (server seconds, 0 when unknown). */
public final class DeadlineResult extends KeyStatus {
    public final long expiresAt;

    public DeadlineResult(long expiresAt) {
        super("EXPIRED");
        this.expiresAt = expiresAt;
    }
}
