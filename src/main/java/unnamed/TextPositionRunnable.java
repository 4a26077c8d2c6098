/*
 * Runs after the edit row's text changes. It scrolls the TextView by the least amount that brings
 * the line holding the given offset into its padded area, and then has the selection controller
 * place its popups against the new scroll position.
 */
package unnamed;

import android.text.Layout;
import android.widget.TextView;

/** After the edit row's text changed (kind 3): scrolls the line holding offset into view, then places the handles. */
public final class TextPositionRunnable implements Runnable {
    public final byte kind;
    public final int offset;
    public final TextSelectionController bar;

    public TextPositionRunnable(byte kind, int offset, TextSelectionController bar) {
        this.kind = kind;
        this.offset = offset;
        this.bar = bar;
    }

    @Override
    public final void run() {
        TextView view = bar.editText;
        Layout layout = view.getLayout();
        // The layout is null before the view has been laid out; then the scroll is skipped, but
        // the popups are still updated.
        if (layout != null) {
            // The offset is clamped to the text length, so an offset past a shortened text still
            // maps to the last line.
            int line = layout.getLineForOffset(Math.min(offset, layout.getText().length()));
            int visible = view.getHeight() - view.getTotalPaddingTop() - view.getTotalPaddingBottom();
            int scroll = view.getScrollY();
            // Minimal scroll: a line above the view aligns its top with the top, and a line below
            // aligns its bottom with the bottom. For example, with 100px visible, scroll 0 and a
            // line spanning 120 to 150, scroll becomes 50.
            if (layout.getLineTop(line) < scroll) scroll = layout.getLineTop(line);
            else if (layout.getLineBottom(line) > scroll + visible) scroll = layout.getLineBottom(line) - visible;
            // The result is kept between 0 and the controller's overflow height, so it never
            // scrolls past the text.
            view.scrollTo(0, Math.max(0, Math.min(scroll, bar.getOverflowHeight())));
        }
        bar.updatePopups();
    }
}
