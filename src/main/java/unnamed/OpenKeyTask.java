package unnamed;

import android.os.SystemClock;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.io.IOException;

/** Reads a message for everyone off the main thread, then shows it under the clipboard item text (kind 0, the only one). */
public final class OpenKeyTask implements Runnable {
    public final CachetImeService service;
    public final KeyRecord key;
    public final KeyboardPanelView view;
    public final String text;

    public OpenKeyTask(CachetImeService service, KeyRecord key, KeyboardPanelView view, String text, byte kind) {
        this.service = service;
        this.key = key;
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        MessageResult result;
        try {
            result = ImeUtils.readEnvelope(service, key, null);
        } catch (IOException e) {
            result = new ConfirmItem(service.getString(R.string.kb_locked));
        }
        show(service, view, text, result);
    }

    /**
     * On the main thread, unless the item was closed meanwhile: opened text shows with its detail and
     * remaining time, a reason shows as a message, and a password still needed goes to the clipboard list.
     */
    static void show(CachetImeService service, KeyboardPanelView view, String text, MessageResult result) {
        service.mainHandler.post(() -> {
            if (view.clipOpen.get(text) != SimpleClipState.OPENING) {
                return;
            }
            if (result instanceof SecretItem) {
                SecretItem secret = (SecretItem) result;
                Long left = secret.expiresAt == null ? null : secret.expiresAt - SystemClock.elapsedRealtime();
                view.setClipOpen(text, service.openStateFor(text, secret.text, secret.detail, left));
            } else if (result instanceof ConfirmItem) {
                view.setClipOpen(text, new NamedValue(((ConfirmItem) result).message));
            } else {
                view.setClipOpen(text, null);
                view.loadPrefs();
                service.openClipboardItems(text, true);
            }
        });
    }
}
