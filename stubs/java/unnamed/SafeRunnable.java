// Stands in for a renamed library runnable (unknown): runs its controller's update, logging instead of throwing.
package unnamed;

import android.util.Log;

public final class SafeRunnable implements Runnable {
    public final ViewController controller;
    public final Object argument;
    public final byte kind;

    public SafeRunnable(ViewController controller, Object argument, byte kind) {
        this.controller = controller;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            controller.update();
        } catch (RuntimeException e) {
            Log.w("SafeRunnable", "update " + kind + " failed", e);
        }
    }
}
