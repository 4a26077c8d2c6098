package unnamed;

/** One LexiconSource entry: text offered for the typed code. */
public final class LexiconEntry {
    public final String code;
    public final String text;

    public LexiconEntry(String code, String text) {
        this.code = code;
        this.text = text;
    }
}
