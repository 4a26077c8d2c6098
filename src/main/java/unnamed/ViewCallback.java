/*
 * When run, it turns on the cursor-mode flag it was given, changes the key's label to a left and a
 * right arrow, and gives long-press haptic feedback.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A held space key (kind 4): enters cursor mode and shows arrows on the key. */
public final class ViewCallback implements Runnable {
    public final KeyboardViewFactory kit;
    public final FrameLayout key;
    public final CandidateLookup cursorMode;
    public final TextView labelView;
    public final byte kind;

    public ViewCallback(KeyboardViewFactory kit, FrameLayout key, CandidateLookup cursorMode, TextView labelView, byte kind) {
        this.kit = kit;
        this.key = key;
        this.cursorMode = cursorMode;
        this.labelView = labelView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The flag object is shared with whoever passed it in, so a run while cursor mode is
        // already on changes nothing and does not vibrate again.
        if (cursorMode.value) return;
        cursorMode.value = true;
        labelView.setText("\u25c0  \u25b6");
        key.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
