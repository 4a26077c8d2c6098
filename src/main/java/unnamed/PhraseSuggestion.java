package unnamed;

/** A saved phrase that starts with the word being typed; it replaces that word. */
public final class PhraseSuggestion implements CandidateSource {
    public final String phrase;

    public PhraseSuggestion(String phrase) {
        this.phrase = phrase;
    }
}
