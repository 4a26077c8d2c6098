package unnamed;

/** An English completion or correction; it replaces the word being typed and adds a space. */
public final class WordSuggestion implements CandidateSource {
    public final String word;

    public WordSuggestion(String word) {
        this.word = word;
    }
}
