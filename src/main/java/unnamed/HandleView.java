package unnamed;

import android.view.View;

/** Edit-strip timers: 0 blinks the caret every 530 ms while the edit row shows, 1 hides the result row. */
public final class HandleView implements Runnable {
    public final TextSelectionController bar;
    public final byte kind;

    public HandleView(TextSelectionController bar, byte kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            if (bar.toolbar.getVisibility() != View.VISIBLE) return;
            bar.isDark = !bar.isDark;
            bar.updateDisplay(false);
            bar.viewFactory.handler.postDelayed(this, 530L);
        } else {
            bar.topBar.setVisibility(View.GONE);
            bar.labelView.setText("");
        }
    }
}
