package unnamed;

/** No known key opens the message. */
public final class NotKnown extends DecryptResult {
    public static final NotKnown INSTANCE = new NotKnown();

    private NotKnown() {
    }
}
