package unnamed;

/** A timed message: it opens only with the secret fetched from the key server under message.salt. */
public final class TimedResult extends DecryptResult {
    public final TimedMessage message;

    public TimedResult(TimedMessage message) {
        this.message = message;
    }
}
