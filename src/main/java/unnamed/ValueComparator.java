package unnamed;

/** One-argument functions chosen by kind. */
public final class ValueComparator implements Callback {
    public final byte kind;

    public ValueComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 28: {
                // A syllable of a lexicon key; a partial one matches any syllable it starts.
                SyllableSegment segment = (SyllableSegment) value;
                return segment.initialOnly ? segment.text + "*" : segment.text;
            }
            case 29:
                // The initial letter of a syllable in an abbreviation key.
                return ((SyllableSegment) value).text.substring(0, 1);
            default:
                throw new IllegalArgumentException("ValueComparator kind " + kind);
        }
    }
}
