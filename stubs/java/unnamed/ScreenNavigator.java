// Stands in for AndroidX Navigation's ActivityNavigator (renamed); no destination here is an activity.
package unnamed;

import android.content.Context;

public final class ScreenNavigator {
    public final Context context;

    public ScreenNavigator(Context context) {
        this.context = context;
    }
}
