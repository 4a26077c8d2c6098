package unnamed;

/** What KeyCache.fetchKey gives for a message for everyone: a ReadResult, a DeadlineResult or a constant. */
public class KeyStatus {
    public static final KeyStatus CONSUMED = new KeyStatus("CONSUMED");
    public static final KeyStatus NOT_FOUND = new KeyStatus("NOT_FOUND");
    /** The key came but did not open the message: a wrong password, or altered bytes. */
    public static final KeyStatus DECRYPT_FAILED = new KeyStatus("DECRYPT_FAILED");

    private final String name;

    KeyStatus(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
