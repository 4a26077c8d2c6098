// Stands in for AndroidX OneShotPreDrawListener.add (renamed): runs once before the next draw.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawHook implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Runnable action;

    private PreDrawHook(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    /**
     * Unlike AndroidX, detaching the view before drawing does not unregister this hook.
     */
    public static PreDrawHook add(View view, Runnable action) {
        PreDrawHook hook = new PreDrawHook(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(hook);
        return hook;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        action.run();
        return true;
    }
}
