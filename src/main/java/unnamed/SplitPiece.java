package unnamed;

/** A word or character of the split panel, with the whitespace that came before it. */
public final class SplitPiece {
    public final String text;
    public final String gap;

    public SplitPiece(String text, String gap) {
        this.text = text;
        this.gap = gap;
    }
}
