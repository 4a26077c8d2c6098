// Stands in for Compose UI's AndroidComposeView (renamed) as its callers use it: work it posts to its own thread.
package unnamed;

import android.content.Context;
import android.view.View;

public class HostView extends View {
    /** Run on the view's thread when posted through UiRunnable kind 4. */
    public Runnable callbacks;

    public HostView(Context context) {
        super(context);
    }
}
