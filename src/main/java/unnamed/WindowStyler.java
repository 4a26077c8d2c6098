/*
 * After a null check on the window, passes its layout attributes to LayoutParamsHelper to adjust.
 */
package unnamed;

import android.view.Window;

public class WindowStyler extends Api26BarController {

    @Override
    public void adjustCutoutMode(Window window) {
        window.getClass();
        LayoutParamsHelper.adjust(window.getAttributes());
    }
}
