// Stands in for Compose UI's text input service state (renamed): queued commands for the focused view.
package unnamed;

import android.view.View;

public final class FocusState {
    public final View view;
    public final InputSessionHolder inputHolder;
    public final InputCommandQueue commandQueue = new InputCommandQueue();
    /** The pending run of the queue, or null. */
    public Runnable scheduledTask;

    public FocusState(View view, InputSessionHolder inputHolder) {
        this.view = view;
        this.inputHolder = inputHolder;
    }
}
