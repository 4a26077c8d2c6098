// Stands in for Compose UI's ParagraphInfo: where one paragraph sits in a multi-paragraph text.
package unnamed;

public final class LineRange {
    public final Paragraph paragraph;
    /** Character range [startIndex, endIndex) and line range [startLineIndex, endLineIndex) in the whole text. */
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public LineRange(Paragraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "[" + startIndex + ", " + endIndex + ")";
    }
}
