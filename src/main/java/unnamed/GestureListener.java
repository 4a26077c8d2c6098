/*
 * Handles a held touch on the edit row that has not yet turned into a scroll or a selection. It
 * switches the bar into selecting, finds the word around the touch's start offset with an ICU word
 * iterator, and writes that range back into the bar's offsets and selection before opening the
 * context menu.
 */
package unnamed;

import android.icu.text.BreakIterator;
import android.view.HapticFeedbackConstants;

/** A held touch on the edit row's text (kind 1): selects the word under it and opens the menu. */
public final class GestureListener implements Runnable {
    public final TextSelectionController bar;
    public final byte kind;

    public GestureListener(TextSelectionController bar, byte kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A touch already classed as scroll or select, or an empty row, leaves everything as it
        // is.
        if (bar.dragState != HandleState.PENDING || bar.text.isEmpty()) return;
        bar.dragState = HandleState.SELECT;
        bar.editText.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        int offset = Math.min(bar.startOffset, bar.text.length());
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(bar.text);
        // At the very end of the text, the end is itself a boundary, so the preceding boundary is
        // taken to select the last word; for example, "hi there" at offset 8 gives start 3, then
        // following(3) gives 8, which selects "there".
        int start = words.isBoundary(offset) && offset == bar.text.length() ? words.preceding(offset) : words.isBoundary(offset) ? offset : words.preceding(offset);
        int end = words.following(start);
        if (start == BreakIterator.DONE) start = 0;
        if (end == BreakIterator.DONE) end = bar.text.length();
        bar.startOffset = start;
        bar.endOffset = end;
        bar.setSelection(start, end);
        bar.showContextMenu();
    }
}
