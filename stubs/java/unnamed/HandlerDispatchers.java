// Stands in for kotlinx-coroutines-android's handler helpers (obfuscated HandlerDispatcherKt).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerDispatchers {
    /** An asynchronous Handler on looper: its messages skip the sync barriers that wait for layout. */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
