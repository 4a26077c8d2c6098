package unnamed;

/** A language-model state after some text, with the log-probability of that text. */
public final class ScoreResult {
    public final float[] state;
    public final double score;

    public ScoreResult(float[] state, double score) {
        this.state = state;
        this.score = score;
    }
}
