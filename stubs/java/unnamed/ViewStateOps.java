// Stands in for an R8 outline of an API 31 View call (renamed): drops the view's translation callback.
package unnamed;

import android.view.View;

public final class ViewStateOps {
    public static void clear(View view) {
        view.clearViewTranslationCallback();
    }
}
