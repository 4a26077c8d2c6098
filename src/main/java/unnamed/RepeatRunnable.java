package unnamed;

import android.view.View;

/** Held backspace: marks the hold (so no tap follows) and deletes again every 50 ms while pressed. */
public final class RepeatRunnable implements Runnable {
    public final CandidateLookup held;
    public final Callback onDelete;
    public final View key;

    public RepeatRunnable(CandidateLookup held, Callback onDelete, View key) {
        this.held = held;
        this.onDelete = onDelete;
        this.key = key;
    }

    @Override
    public final void run() {
        held.value = true;
        onDelete.invoke(Boolean.TRUE);
        if (key.isPressed()) key.postDelayed(this, 50L);
    }
}
