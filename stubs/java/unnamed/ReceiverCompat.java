// Stands in for AndroidX's ContextCompat.registerReceiver per API level (renamed): registration with the export flag each level knows.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverCompat {
    /** From API 33 a receiver of other apps' broadcasts (DownloadManager's come from the download provider) must be marked exported. */
    public static Intent registerFlagged33(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /** API 26 to 32 take flags but know only instant-app visibility; receivers are exported by default. */
    public static Intent registerFlagged26(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, 0);
    }
}
