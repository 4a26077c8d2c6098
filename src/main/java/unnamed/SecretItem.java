package unnamed;

/** Opened text; expiresAt is an elapsedRealtime deadline, or null when the text does not expire. */
public final class SecretItem extends MessageResult {
    public final String text;
    public final Long expiresAt;
    /** The sender, group or read count shown under the text. */
    public final String detail;

    public SecretItem(String text, Long expiresAt, String detail) {
        this.text = text;
        this.expiresAt = expiresAt;
        this.detail = detail;
    }
}
