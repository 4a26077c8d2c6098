// Stands in for AndroidX's EdgeToEdgeApi28: content may extend into short-edge display cutouts.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class Api28BarController extends Api26BarController {
    @Override
    public void adjustCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = cutoutMode();
        window.setAttributes(attributes);
    }

    protected int cutoutMode() {
        return WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
