package unnamed;

import android.view.View;
import android.widget.TextView;

/** Narrows a nine-key label's letter spacing until text fits its key after each layout. */
public final class KeyLayoutListener implements View.OnLayoutChangeListener {
    public final TextView view;
    public final String text;

    public KeyLayoutListener(TextView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int room = right - left - view.getPaddingLeft() - view.getPaddingRight();
        if (room <= 0) return;
        float spacing = view.getLetterSpacing();
        final float original = spacing;
        // Each step removes a little spacing; at zero spacing the text is left as it is.
        while (spacing > 0f && view.getPaint().measureText(text) > room) {
            spacing = Math.max(0f, spacing - 0.02f);
            view.getPaint().setLetterSpacing(spacing);
        }
        if (spacing != original) {
            final float fitted = spacing;
            view.getPaint().setLetterSpacing(original);
            view.post(() -> view.setLetterSpacing(fitted));
        }
    }
}
