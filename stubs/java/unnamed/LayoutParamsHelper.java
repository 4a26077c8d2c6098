// Stands in for AndroidX activity's EdgeToEdge API 28 helper (renamed): lets a window's content into short-edge display cutouts.
package unnamed;

import android.view.WindowManager;

public final class LayoutParamsHelper {
    public static void adjust(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
