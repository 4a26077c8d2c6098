package unnamed;

/** A spelling correction: the corrected reading, where its edit is, and the word it gives. */
public final class SuggestionResult {
    public final int position;
    public final String reading;
    public final String text;

    public SuggestionResult(int position, String reading, String text) {
        this.position = position;
        this.reading = reading;
        this.text = text;
    }
}
