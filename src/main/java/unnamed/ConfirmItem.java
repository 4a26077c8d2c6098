package unnamed;

/** An entry that cannot be shown, with the reason. */
public final class ConfirmItem extends MessageResult {
    public final String message;

    public ConfirmItem(String message) {
        this.message = message;
    }
}
