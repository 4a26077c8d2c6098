// Stands in for emoji2's loader callback wrapper (renamed): passes the outcome on, then shuts the load executor down.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoadListener implements FontLoadCallback {
    public final FontLoadCallback callback;
    public final ThreadPoolExecutor executor;

    public FontLoadListener(FontLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(EmojiMetadataRepo repo) {
        try {
            callback.onLoaded(repo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
