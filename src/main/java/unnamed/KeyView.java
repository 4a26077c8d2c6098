package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** One key of the keyboard; its touch listener keeps the gesture flags here. */
public final class KeyView extends FrameLayout {
    public int pressCount;
    public boolean longPressed;
    public boolean moved;

    public KeyView(Context context) {
        super(context);
    }

    /** Ends a touch: a plain tap keeps the pressed look for a moment, anything else drops it at once. */
    public final void setActive(boolean active) {
        if (!active) {
            setPressed(false);
            return;
        }
        int press = pressCount;
        // A newer touch on this key owns the pressed state, so only this press may clear it.
        postDelayed(() -> {
            if (pressCount == press) setPressed(false);
        }, 60L);
    }
}
