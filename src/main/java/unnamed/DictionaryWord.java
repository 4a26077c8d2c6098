package unnamed;

/** A word of the English dictionary with its weight; fromContext marks one found as a next word. */
public final class DictionaryWord {
    public final int frequency;
    public final String word;
    public final boolean fromContext;

    public DictionaryWord(int frequency, String word, boolean fromContext) {
        this.frequency = frequency;
        this.word = word;
        this.fromContext = fromContext;
    }
}
