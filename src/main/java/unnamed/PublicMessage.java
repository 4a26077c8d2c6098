package unnamed;

/** The "everyone" target: sealed without a contact or group key. */
public final class PublicMessage implements MessageKind {
    public static final PublicMessage INSTANCE = new PublicMessage();

    private PublicMessage() {
    }

    @Override
    public final String displayName() {
        return "everyone";
    }
}
