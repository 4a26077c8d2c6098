// Stands in for Compose UI's TextLayoutResult: a text's layout input and its laid-out paragraphs.
package unnamed;

import android.text.Layout;

public final class LayoutRef {
    public final LayoutInput input;
    public final ParagraphLayout paragraphs;

    public LayoutRef(LayoutInput input, ParagraphLayout paragraphs) {
        this.input = input;
        this.paragraphs = paragraphs;
    }

    /** The base direction of the paragraph line holding offset. */
    public ResolvedDirection paragraphDirection(int offset) {
        LineRange range = paragraphs.paragraphAt(offset);
        Layout layout = range.paragraph.layout.staticLayout;
        int line = layout.getLineForOffset(offset - range.startIndex);
        return layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? ResolvedDirection.Rtl : ResolvedDirection.Ltr;
    }

    /** The direction of the bidi run the character at offset belongs to. */
    public ResolvedDirection bidiRunDirection(int offset) {
        LineRange range = paragraphs.paragraphAt(offset);
        return range.paragraph.layout.staticLayout.isRtlCharAt(offset - range.startIndex) ? ResolvedDirection.Rtl : ResolvedDirection.Ltr;
    }

    public int lineStart(int line) {
        LineRange range = paragraphs.paragraphOfLine(line);
        return range.startIndex + range.paragraph.layout.staticLayout.getLineStart(line - range.startLineIndex);
    }
}
