/*
 * Runnable whose index picks its work: index 0 walks every HostView registered in
 * HostView.instances and brings its layout-bounds display up to date, and every other index does
 * nothing. On API 30 and later it only posts a task with code 3 to each view; below that it sets
 * the flag on each view directly and posts a task with code 2 only where the value changed.
 */
package unnamed;

import android.os.Build;

import java.util.Set;

public final class LayoutBoundsTask implements Runnable {
    /**
     * Only 0 selects work in run; the constructors taking an owner fix it at 1 or 2.
     */
    public final byte index;

    private final void noop() {}

    private final void skip() {}

    private final void ignore() {}

    private final void idle() {}

    private final void pass() {}

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                {
                    InputCommandQueue views = HostView.instances;
                    // items and size are read under the queue's monitor, so the loop sees one
                    // consistent snapshot with respect to other code that locks it.
                    synchronized (views) {
                        int sdk = Build.VERSION.SDK_INT;
                        Object[] items = views.items;
                        int size = views.size;
                        int i = 0;
                        // On API 30 and later no view is changed here; each view only has a
                        // HostViewTask with code 3 posted to it.
                        if (sdk >= 30) {
                            for (; i < size; i++) {
                                HostView view = (HostView) items[i];
                                view.post(new HostViewTask(view, (byte) 3));
                            }
                        } else {
                            // Older versions apply the layout-bounds setting to each view directly.
                            while (i < size) {
                                HostView view = (HostView) items[i];
                                boolean showLayoutBounds = view.getShowLayoutBounds();
                                view.setShowLayoutBounds(SystemProps.layoutBoundsEnabled());
                                // A task is posted only when the value really changed, for example
                                // false before and true after.
                                if (showLayoutBounds != view.getShowLayoutBounds()) {
                                    view.post(new HostViewTask(view, (byte) 2));
                                }
                                i++;
                            }
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    public LayoutBoundsTask(RegistryOwner owner, Set set) {
        this.index = 1;
    }

    public LayoutBoundsTask(byte b, int i, Object o) {
        this.index = b;
    }

    public LayoutBoundsTask(byte b) {
        this.index = b;
    }

    public LayoutBoundsTask(TaskOwner owner) {
        this.index = 2;
    }
}
