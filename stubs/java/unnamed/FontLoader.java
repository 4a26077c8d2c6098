// Stands in for emoji2's font-request metadata loader (renamed): fetches the provider's emoji font on its executor.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

public final class FontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    /** Set by load; cleared by cleanUp. */
    public FontLoadCallback callback;
    public Executor executor;

    public FontLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** Starts the fetch (TaskRunnable2 kind 15) on the executor; cb hears the outcome. */
    public void load(FontLoadCallback cb) {
        Executor target;
        synchronized (lock) {
            callback = cb;
            target = executor;
        }
        target.execute(new TaskRunnable2(this, (byte) 15));
    }

    /** The first font the provider answers with; a status other than 0 means it gave none. */
    public FontRequestResult fetchFonts() throws PackageManager.NameNotFoundException {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            return new FontRequestResult(result.getStatusCode(), null);
        }
        if (fonts == null || fonts.length == 0) {
            return new FontRequestResult(1, null);
        }
        return new FontRequestResult(fonts[0].getResultCode(), fonts[0].getUri());
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            executor = null;
        }
    }
}
