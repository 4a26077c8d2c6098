package unnamed;

/** An English word with its weight (log frequency, higher is more common); exact when it matches the input whole. */
public final class CandidateEntry {
    public final int frequency;
    public final String word;
    public final boolean exact;

    public CandidateEntry(int frequency, String word, boolean exact) {
        this.frequency = frequency;
        this.word = word;
        this.exact = exact;
    }
}
