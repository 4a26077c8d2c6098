/*
 * Switches a keyboard panel into or out of split mode on click. It plays key feedback, removes the
 * panel's spare layout if one is attached, forgets it, and then applies the split flag fixed at
 * construction.
 */
package unnamed;

import android.view.View;

public final class SplitToggleClickListener
        implements View.OnClickListener {
    public final KeyboardPanelView owner;
    public final boolean split;

    public SplitToggleClickListener(KeyboardPanelView settingsPanelView, boolean newSplitState) {
        this.owner = settingsPanelView;
        this.split = newSplitState;
    }

    @Override
    public final void onClick(View view) {
        KeyboardPanelView keyboardPanelView = this.owner;
        keyboardPanelView.kit.performKeyFeedback(view, 5);
        View view2 = keyboardPanelView.spareLayout;
        if (view2 != null) {
            keyboardPanelView.removeView(view2);
        }
        // The reference is cleared even when there was no layout to remove.
        keyboardPanelView.spareLayout = null;
        keyboardPanelView.setSplit$app(this.split);
    }
}
