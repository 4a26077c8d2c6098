package unnamed;

import android.content.ClipboardManager;

import com.selvoto.keyboard.ime.CachetImeService;

/** Records each new clip in the history, then opens it if sealed or offers it as a candidate. */
public final class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final CachetImeService service;

    public ClipChangeListener(CachetImeService service) {
        this.service = service;
    }

    @Override
    public final void onPrimaryClipChanged() {
        service.readClipboard();
        service.checkClipboard(false);
    }
}
