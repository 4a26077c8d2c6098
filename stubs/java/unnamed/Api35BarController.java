// Stands in for AndroidX's EdgeToEdgeApi35: a desktop window's caption bar follows the status bar's light or dark appearance.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class Api35BarController extends Api30BarController {
    @Override
    protected void setLightBars(Window window, View view, boolean lightStatusBar, boolean lightNavigationBar) {
        super.setLightBars(window, view, lightStatusBar, lightNavigationBar);
        window.getInsetsController().setSystemBarsAppearance(
                lightStatusBar ? WindowInsetsController.APPEARANCE_LIGHT_CAPTION_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_CAPTION_BARS);
    }
}
