/*
 * Holds one lexicon word with its reading and an integer cost, all fixed at construction.
 */
package unnamed;

public final class TrieEntry {
    public final int cost;
    public final String word;
    public final String reading;

    public TrieEntry(int cost, String word, String reading) {
        this.cost = cost;
        this.word = word;
        this.reading = reading;
    }
}
