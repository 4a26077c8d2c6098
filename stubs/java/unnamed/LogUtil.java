// Stands in for CameraX's Logger (renamed): tagged debug and error lines through android.util.Log.
package unnamed;

import android.util.Log;

public final class LogUtil {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
