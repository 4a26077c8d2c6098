package unnamed;

/** The clipboard's new text, offered for pasting. */
public final class ClipCandidate implements CandidateSource {
    public final String text;

    public ClipCandidate(String text) {
        this.text = text;
    }
}
