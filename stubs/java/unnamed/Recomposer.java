// Stands in for Compose runtime's Recomposer: schedules recomposition of invalidated compositions on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class Recomposer {
    public RecomposerState state = RecomposerState.Idle;
    final ArrayList<Composition> compositions = new ArrayList<>();
    // Run after each frame that recomposed something, e.g. to lay out and draw the nodes again.
    public Runnable onFrame;
    private Handler handler;

    public void invalidate() {
        if (state == RecomposerState.Idle) {
            state = RecomposerState.PendingWork;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(this::runFrame);
        }
    }

    /** Forgets every composition, so later frames recompose nothing. */
    public void clear() {
        compositions.clear();
    }

    public void runFrame() {
        state = RecomposerState.Idle;
        for (Composition c : compositions.toArray(new Composition[0])) {
            if (c.invalidated) {
                c.recompose();
            }
        }
        if (onFrame != null) {
            onFrame.run();
        }
    }
}
