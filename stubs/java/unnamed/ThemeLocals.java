// Stands in for Material3's theme composition locals: the colour scheme, light or dark as the system is (the typography is TypeScaleLocals).
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeLocals {
    public static final LocalKey COLORS = new LocalKey(() -> new ThemeColors(
            (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES));
}
