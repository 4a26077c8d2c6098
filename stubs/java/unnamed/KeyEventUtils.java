// Stands in for Compose UI's key event type (renamed): 1 for key up, 2 for key down, 0 otherwise.
package unnamed;

import android.view.KeyEvent;

public final class KeyEventUtils {
    public static int getKeyType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_UP:
                return 1;
            case KeyEvent.ACTION_DOWN:
                return 2;
            default:
                return 0;
        }
    }
}
