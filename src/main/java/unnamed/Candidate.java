package unnamed;

/** An English word with the score it is ranked by. */
public final class Candidate {
    public final String word;
    public final int score;

    public Candidate(String word, int score) {
        this.word = word;
        this.score = score;
    }
}
