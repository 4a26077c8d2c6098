package unnamed;

import android.view.View;
import android.widget.TextView;

/** Posted after the strip is filled: scrolls the selected (accent-colored) candidate into view. */
public final class CandidateScroll implements Runnable {
    public final CandidateStrip strip;
    public final byte kind;

    public CandidateScroll(CandidateStrip strip, byte kind) {
        this.strip = strip;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (int i = 0; i < strip.candidateRow.getChildCount(); i++) {
            View child = strip.candidateRow.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getCurrentTextColor() == strip.theme.accent) {
                int scroll = strip.scroller.getScrollX();
                int width = strip.scroller.getWidth();
                if (child.getLeft() < scroll) strip.scroller.smoothScrollTo(child.getLeft(), 0);
                else if (child.getRight() > scroll + width) strip.scroller.smoothScrollTo(child.getRight() - width, 0);
                return;
            }
        }
    }
}
