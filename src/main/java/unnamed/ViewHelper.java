/*
 * Singleton whose clearViewState passes the view straight to ViewStateOps.clear.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static final ViewHelper INSTANCE;

    static {
        INSTANCE = new ViewHelper();
    }

    public final void clearViewState(View view) {
        ViewStateOps.clear(view);
    }
}
