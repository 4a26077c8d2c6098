package unnamed;

import android.view.View;

/** Toggles the edit row's caret every 530 ms while the row is shown. */
public final class BlinkTask implements Runnable {
    public final TextSelectionController bar;

    public BlinkTask(TextSelectionController bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        if (bar.toolbar.getVisibility() != View.VISIBLE) return;
        bar.isDark = !bar.isDark;
        bar.updateDisplay(false);
        bar.viewFactory.handler.postDelayed(this, 530L);
    }
}
