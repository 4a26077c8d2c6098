/*
 * Handles a tap on a clips panel header tab. The current tab's text turns white and the rest turn
 * secondary at once, the shared accent pill slides under the tapped tab, and the switch callback
 * runs only after the slide ends.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A tab of the clips panel header: slides the accent pill under it, then switches to it. */
public final class TabClickListener implements View.OnClickListener {
    public final int index;
    public final int active;
    public final KeyboardPanelView panel;
    public final View accent;
    public final int tabWidth;
    public final LinearLayout tabs;
    public final Callback onSwitch;

    public TabClickListener(int index, int active, KeyboardPanelView panel, View accent, int tabWidth, LinearLayout tabs, Callback onSwitch) {
        this.index = index;
        this.active = active;
        this.panel = panel;
        this.accent = accent;
        this.tabWidth = tabWidth;
        this.tabs = tabs;
        this.onSwitch = onSwitch;
    }

    @Override
    public final void onClick(View view) {
        // active is fixed when the listener is made; tapping that tab gives no feedback and
        // nothing changes.
        if (index == active) return;
        panel.kit.performKeyFeedback(view, 5);
        // All header children are cast to TextView, so the tabs row must hold only text tabs.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.WHITE : panel.theme.secondaryText);
        }
        // The pill's x offset is tabWidth * index, for example index 2 with 120px tabs gives
        // 240px; onSwitch gets the index after the 150ms slide.
        accent.animate().translationX(tabWidth * index).setDuration(150L).withEndAction(() -> onSwitch.invoke(index)).start();
    }
}
