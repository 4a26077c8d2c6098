/*
 * Runs whenever the window insets change and keeps the panel clear of the navigation bar.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Keeps the panel's bottom padding clear of the navigation bar (kind 5). */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final KeyboardPanelView panel;
    public final byte kind;

    public InsetsListener(KeyboardPanelView panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        View root = panel.panelRoot;
        // The bottom padding is set to 8 dp plus the bottom system inset, and the other three
        // sides keep their padding; for example, a 48 px inset with 8 dp at 16 px gives 64 px.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(),
                panel.kit.dpToPx(8) + insets.getSystemWindowInsetBottom());
        // The insets are returned unconsumed, so they still pass on through the view hierarchy.
        return insets;
    }
}
