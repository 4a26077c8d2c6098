package unnamed;

/** One piece of a split pinyin reading: a whole syllable, or only its start (an initial or a prefix). */
public final class SyllableSegment {
    public final String text;
    public final boolean initialOnly;

    public SyllableSegment(String text, boolean initialOnly) {
        this.text = text;
        this.initialOnly = initialOnly;
    }
}
