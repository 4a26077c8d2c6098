// Stands in for Compose UI's key comparison (renamed): whether event carries the given Android key code.
package unnamed;

import android.view.KeyEvent;

public final class KeyMatcher {
    public static boolean matches(int keyCode, KeyEvent event) {
        return event.getKeyCode() == keyCode;
    }
}
