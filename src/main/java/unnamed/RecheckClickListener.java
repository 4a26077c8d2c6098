/*
 * Copies the panel's joined split picks to the clipboard on a tap, then marks the panel as copied
 * and restyles the copy and done buttons through ImeUtils.updateSplitButtons.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

/** The split panel's copy button: copies the picked pieces and marks them copied. */
public final class RecheckClickListener implements View.OnClickListener {
    public final KeyboardPanelView panel;
    public final TextView copyView;
    public final ColorScheme colors;
    public final TextView doneView;

    public RecheckClickListener(KeyboardPanelView panel, TextView copyView, ColorScheme colors, TextView doneView) {
        this.panel = panel;
        this.copyView = copyView;
        this.colors = colors;
        this.doneView = doneView;
    }

    @Override
    public final void onClick(View view) {
        String text = panel.joinSplitPicked();
        // An empty join ends the tap here: there is no feedback, nothing is written to the
        // clipboard, and the copied flag keeps its old value.
        if (text.length() == 0) return;
        panel.kit.performKeyFeedback(view, 5);
        ClipboardManager clipboard = panel.getContext().getSystemService(ClipboardManager.class);
        // A missing clipboard service skips the write, but the panel is still marked copied below.
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("split", text));
        panel.setSplitCopied$app(true);
        // This runs after the flag is set, so the buttons are restyled from the copied state.
        ImeUtils.updateSplitButtons(panel, copyView, colors, doneView);
    }
}
