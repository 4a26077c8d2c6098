package unnamed;

/** A finished scan's outcome as text; success is false for a code that could not be used. */
public final class TextMessage extends ScanMessage {
    public final String text;
    public final boolean success;

    public TextMessage(String text, boolean success) {
        this.text = text;
        this.success = success;
    }
}
