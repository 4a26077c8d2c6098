// Stands in for Material3's theme composition locals: the colour scheme (light or dark as the system is) and the typography in effect.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeLocals {
    public static final LocalKey COLORS = new LocalKey(() -> new ThemeColors(
            (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES));
    public static final LocalKey TYPOGRAPHY = new LocalKey(TypeTokens::typography);
}
