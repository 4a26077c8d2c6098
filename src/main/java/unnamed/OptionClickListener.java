package unnamed;

import android.view.View;

/** A row of the full / split choice menu: closes the menu and applies split = value. */
public final class OptionClickListener implements View.OnClickListener {
    public final KeyboardPanelView panel;
    public final boolean value;

    public OptionClickListener(KeyboardPanelView panel, boolean value) {
        this.panel = panel;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        panel.kit.performKeyFeedback(view, 5);
        if (panel.spareLayout != null) panel.removeView(panel.spareLayout);
        panel.spareLayout = null;
        if (value != panel.getSplit$app()) panel.setSplit$app(value);
    }
}
