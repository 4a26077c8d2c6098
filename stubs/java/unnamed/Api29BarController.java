// Stands in for AndroidX's EdgeToEdgeApi29: the system adds its own contrast scrim only behind a transparent navigation bar.
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class Api29BarController extends WindowStyler {
    @Override
    public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.apply(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(Color.alpha(navigationBarColor(navigationBarStyle, navigationBarIsDark)) == 0);
    }
}
