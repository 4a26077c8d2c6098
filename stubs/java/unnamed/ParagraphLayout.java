// Stands in for Compose UI's MultiParagraph: a text laid out paragraph by paragraph, stacked top to bottom.
package unnamed;

import android.text.Layout;

import java.text.BreakIterator;
import java.util.ArrayList;

public final class ParagraphLayout {
    public final ArrayList<LineRange> paragraphInfos;
    public final int maxLineCount;
    public final int lineCount;
    public final float width;

    public ParagraphLayout(ArrayList<LineRange> paragraphInfos, int maxLineCount, float width) {
        this.paragraphInfos = paragraphInfos;
        this.maxLineCount = maxLineCount;
        this.width = width;
        this.lineCount = paragraphInfos.isEmpty() ? 0 : paragraphInfos.get(paragraphInfos.size() - 1).endLineIndex;
    }

    /** The paragraph holding offset; the text's end belongs to the last one. */
    public LineRange paragraphAt(int offset) {
        for (LineRange range : paragraphInfos) {
            if (offset < range.endIndex) return range;
        }
        return paragraphInfos.get(paragraphInfos.size() - 1);
    }

    public LineRange paragraphOfLine(int line) {
        for (LineRange range : paragraphInfos) {
            if (line < range.endLineIndex) return range;
        }
        return paragraphInfos.get(paragraphInfos.size() - 1);
    }

    private LineRange paragraphAtY(float y) {
        for (LineRange range : paragraphInfos) {
            if (y < range.bottom) return range;
        }
        return paragraphInfos.get(paragraphInfos.size() - 1);
    }

    /**
     * Unlike MultiParagraph, whose lineEnd, lineTop and lineBottom check the line index themselves
     * and throw IllegalArgumentException, this stub's lineEnd, lineTop and lineBottom never call
     * this check, so an out-of-range index goes unchecked to the first or last paragraph.
     */
    public void requireLineIndex(int line) {
        if (line < 0 || line >= lineCount) {
            throw new IllegalArgumentException("lineIndex(" + line + ") is out of bounds [0, " + lineCount + ")");
        }
    }

    public int lineForOffset(int offset) {
        LineRange range = paragraphAt(offset);
        return range.startLineIndex + range.paragraph.layout.staticLayout.getLineForOffset(offset - range.startIndex);
    }

    /** The offset after the line's last character; with visibleEnd, trailing whitespace is left out. */
    public int lineEnd(int line, boolean visibleEnd) {
        LineRange range = paragraphOfLine(line);
        Layout layout = range.paragraph.layout.staticLayout;
        int local = line - range.startLineIndex;
        return range.startIndex + (visibleEnd ? layout.getLineVisibleEnd(local) : layout.getLineEnd(local));
    }

    public int lineForVertical(float y) {
        LineRange range = paragraphAtY(y);
        return range.startLineIndex + range.paragraph.layout.staticLayout.getLineForVertical((int) (y - range.top));
    }

    public float lineTop(int line) {
        LineRange range = paragraphOfLine(line);
        return range.top + range.paragraph.layout.staticLayout.getLineTop(line - range.startLineIndex);
    }

    public float lineBottom(int line) {
        LineRange range = paragraphOfLine(line);
        return range.top + range.paragraph.layout.staticLayout.getLineBottom(line - range.startLineIndex);
    }

    /** The character offset nearest to position (x in the upper 32 bits, y in the lower). */
    public int offsetForPosition(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        LineRange range = paragraphAtY(y);
        Layout layout = range.paragraph.layout.staticLayout;
        return range.startIndex + layout.getOffsetForHorizontal(layout.getLineForVertical((int) (y - range.top)), x);
    }

    /**
     * The range, packed as TextRanges does, from the first to the last segment inside rect that strategy
     * includes; granularity 1 takes words as segments, any other value characters. None: TextRanges.ZERO.
     */
    public long rangeInRect(Point rect, int granularity, InclusionStrategy strategy) {
        int start = -1;
        int end = -1;
        for (LineRange range : paragraphInfos) {
            if (range.bottom <= rect.top || range.top >= rect.bottom) continue;
            Layout layout = range.paragraph.layout.staticLayout;
            BreakIterator segments = granularity == 1 ? BreakIterator.getWordInstance() : BreakIterator.getCharacterInstance();
            segments.setText(layout.getText().toString());
            for (int line = 0; line < layout.getLineCount(); line++) {
                float top = range.top + layout.getLineTop(line);
                float bottom = range.top + layout.getLineBottom(line);
                if (bottom <= rect.top || top >= rect.bottom) continue;
                int lineEnd = layout.getLineEnd(line);
                float lineEndX = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? layout.getLineLeft(line) : layout.getLineRight(line);
                int segmentStart = layout.getLineStart(line);
                while (segmentStart < lineEnd) {
                    int segmentEnd = Math.min(segments.following(segmentStart), lineEnd);
                    float a = layout.getPrimaryHorizontal(segmentStart);
                    float b = segmentEnd < lineEnd ? layout.getPrimaryHorizontal(segmentEnd) : lineEndX;
                    if (strategy.isIncluded(new Point(Math.min(a, b), top, Math.max(a, b), bottom), rect)) {
                        if (start < 0) start = range.startIndex + segmentStart;
                        end = range.startIndex + segmentEnd;
                    }
                    segmentStart = segmentEnd;
                }
            }
        }
        return start < 0 ? TextRanges.ZERO : TextRanges.packRange(start, end);
    }
}
