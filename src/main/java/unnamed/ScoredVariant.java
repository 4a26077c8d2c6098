package unnamed;

/** A spelling variant with the best word for it and that word's cost. */
public final class ScoredVariant {
    public final PinyinVariant variant;
    public final String word;
    public final int frequency;

    public ScoredVariant(PinyinVariant variant, String word, int frequency) {
        this.variant = variant;
        this.word = word;
        this.frequency = frequency;
    }
}
