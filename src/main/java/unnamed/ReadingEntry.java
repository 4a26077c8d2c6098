package unnamed;

/** A name with a known reading, in simplified and traditional script. */
public final class ReadingEntry {
    public final String simplified;
    public final String traditional;

    public ReadingEntry(String simplified, String traditional) {
        this.simplified = simplified;
        this.traditional = traditional;
    }
}
