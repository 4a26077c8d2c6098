/*
 * A word paired with its integer score, both fixed once built.
 */
package unnamed;

public final class ScoredWord {
    public final String word;
    public final int score;

    public ScoredWord(String word, int score) {
        this.word = word;
        this.score = score;
    }
}
