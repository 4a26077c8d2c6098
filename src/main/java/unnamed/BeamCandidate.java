package unnamed;

/**
 * One partial sentence in the pinyin beam: its cost, the language-model state (a word id or a packed
 * pair of ids), the text so far, the last token and the tokens joined.
 */
public final class BeamCandidate {
    public final int score;
    public final int flags;
    public final String text;
    public final String prev;
    public final String path;

    public BeamCandidate(int score, int flags, String text, String prev, String path) {
        this.score = score;
        this.flags = flags;
        this.text = text;
        this.prev = prev;
        this.path = path;
    }
}
