package unnamed;

import android.view.View;

/** A tap on a clipboard item: hides its revealed buttons, or else runs the item's tap action. */
public final class RevealClickListener implements View.OnClickListener {
    public final KeyboardPanelView panel;
    public final boolean revealed;
    public final Action onTap;

    public RevealClickListener(KeyboardPanelView panel, boolean revealed, Action onTap) {
        this.panel = panel;
        this.revealed = revealed;
        this.onTap = onTap;
    }

    @Override
    public final void onClick(View view) {
        panel.kit.performKeyFeedback(view, 5);
        if (revealed) {
            panel.setRevealedItem$app(null);
            panel.rebuildLayer();
        } else {
            onTap.invoke();
        }
    }
}
