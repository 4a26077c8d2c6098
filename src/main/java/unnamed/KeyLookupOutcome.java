package unnamed;

/** Key-server answers that carry nothing but their kind. */
public final class KeyLookupOutcome extends KeyLookupReply {
    /** The status call found the key still readable. */
    public static final KeyLookupOutcome ACTIVE = new KeyLookupOutcome("ACTIVE");
    public static final KeyLookupOutcome NOT_FOUND = new KeyLookupOutcome("NOT_FOUND");
    /** Its reads are used up. */
    public static final KeyLookupOutcome CONSUMED = new KeyLookupOutcome("CONSUMED");

    private final String name;

    private KeyLookupOutcome(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
