package unnamed;

/** One-argument functions chosen by kind. */
public final class PriorityComparator implements Callback {
    public final byte kind;

    public PriorityComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 8:
                // The placement block of LayoutMeasurePolicy type 6: there is nothing to place.
                return Unit.INSTANCE;
            case 0:
                // The initial letter of a syllable in a lexicon key.
                return ((SyllableSegment) value).text.substring(0, 1);
            default:
                throw new IllegalArgumentException("PriorityComparator kind " + kind);
        }
    }
}
