// Stands in for AndroidX window's BoundsHelper (renamed): the bounds of an activity's window.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface Displayed {
    Rect getVisibleBounds(Activity activity);
}
