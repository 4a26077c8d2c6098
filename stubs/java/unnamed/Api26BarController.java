// Stands in for AndroidX's EdgeToEdgeApi26: adds light navigation bars.
package unnamed;

import android.view.View;
import android.view.Window;

public class Api26BarController extends LegacyBarController {
    @Override
    protected int navigationBarColor(SystemBarStyle style, boolean isDark) {
        return style.scrim(isDark);
    }

    @Override
    protected void setLightBars(Window window, View view, boolean lightStatusBar, boolean lightNavigationBar) {
        super.setLightBars(window, view, lightStatusBar, lightNavigationBar);
        int flags = view.getSystemUiVisibility();
        view.setSystemUiVisibility(lightNavigationBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
