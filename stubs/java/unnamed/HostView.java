// Stands in for Compose UI's AndroidComposeView (renamed) as its callers use it: work it posts to its own thread, and whether it shows layout bounds; the attached ones are listed in instances.
package unnamed;

import android.content.Context;
import android.view.View;

public class HostView extends View {
    /** Run on the view's thread when posted through UiRunnable kind 4. */
    public Runnable callbacks;

    public static final InputCommandQueue instances = new InputCommandQueue();
    public boolean showLayoutBounds;

    public HostView(Context context) {
        super(context);
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }

    public void setShowLayoutBounds(boolean show) {
        showLayoutBounds = show;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (instances) {
            instances.add(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        synchronized (instances) {
            instances.remove(this);
        }
        super.onDetachedFromWindow();
    }
}
