// Stands in for navigation-compose's NavHostController factory (renamed).
package unnamed;

import android.content.Context;

public final class NavSetup {
    public static KeyboardSession getSession(Context context) {
        return new KeyboardSession(context);
    }
}
