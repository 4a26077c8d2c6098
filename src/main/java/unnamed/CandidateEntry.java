package unnamed;

/** An English word with its weight (log frequency, higher is more common); exact when it matches the whole input. */
public final class CandidateEntry {
    public final int weight;
    public final String word;
    public final boolean exact;

    public CandidateEntry(int weight, String word, boolean exact) {
        this.weight = weight;
        this.word = word;
        this.exact = exact;
    }
}
