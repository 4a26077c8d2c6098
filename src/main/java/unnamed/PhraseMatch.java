package unnamed;

/** A saved phrase that starts with the typed text; excluded when it adds nothing to it. */
public final class PhraseMatch {
    public final String text;
    public final boolean excluded;

    public PhraseMatch(String text, boolean excluded) {
        this.text = text;
        this.excluded = excluded;
    }
}
