// Stands in for Compose UI's holder of the platform clipboard (renamed): the android ClipboardManager.
package unnamed;

import android.content.ClipboardManager;

public final class ClipboardHost {
    private final ClipboardManager manager;

    public ClipboardHost(ClipboardManager manager) {
        this.manager = manager;
    }

    public ClipboardManager manager() {
        return manager;
    }
}
