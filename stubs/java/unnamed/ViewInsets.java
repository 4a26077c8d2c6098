// Stands in for AndroidX ViewCompat.setOnApplyWindowInsetsListener (renamed).
package unnamed;

import android.view.View;

public final class ViewInsets {
    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
