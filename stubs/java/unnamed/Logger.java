// Stands in for Compose foundation's internal warning log (renamed).
package unnamed;

import android.util.Log;

public final class Logger {
    public static void warn(String message) {
        Log.w("Compose", message);
    }
}
