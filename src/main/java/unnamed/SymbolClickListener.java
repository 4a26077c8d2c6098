package unnamed;

import android.view.View;

/** A row of a symbol column: key feedback, then the column's callback gets the row's text. */
public final class SymbolClickListener implements View.OnClickListener {
    public final KeyboardPanelView panel;
    public final Callback callback;
    public final String text;

    public SymbolClickListener(KeyboardPanelView panel, Callback callback, String text) {
        this.panel = panel;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        panel.kit.performKeyFeedback(view, 5);
        callback.invoke(text);
    }
}
