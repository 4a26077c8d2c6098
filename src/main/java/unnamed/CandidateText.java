package unnamed;

/** An emoji search result; it goes to the app's field, not into the search box. */
public final class CandidateText implements CandidateSource {
    public final String text;

    public CandidateText(String text) {
        this.text = text;
    }
}
