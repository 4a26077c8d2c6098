// Stands in for AndroidX's EdgeToEdgeImpl: lays a window out behind its system bars and styles the bars, in the way of one API level.
package unnamed;

import android.view.View;
import android.view.Window;

public interface SystemBarController {
    /** A bar that is dark gets the dark scrim and light icons; a light one gets the light scrim and dark icons. */
    void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    /** Lets the content extend into display cutouts. */
    void adjustCutoutMode(Window window);
}
