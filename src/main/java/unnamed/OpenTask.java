/*
 * Runs on a background thread and posts its outcome to service.mainHandler, because notices and
 * the clip list are views. The two constructors fill disjoint fields, entry and password or
 * entries and provider, while run() chooses by kind alone: kind 0 reads entries, and any other
 * kind reads entry, so kind must match the constructor used.
 */
package unnamed;

import android.os.SystemClock;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens sealed text off the main thread, then removes the "opening" notice noticeId. Kind 1 reads
 * one message for everyone through the key server, with the typed password or none; kind 0 opens
 * every entry of a clipboard text and shows them as one list.
 */
public final class OpenTask implements Runnable {
    public final CachetImeService service;
    public final KeyRecord entry;
    public final String password;
    /**
     * Raw list whose elements are cast to SealedResult in run().
     */
    public final List entries;
    public final CipherProvider provider;
    public final int noticeId;
    public final byte kind;

    public OpenTask(CachetImeService service, KeyRecord entry, String password, int noticeId, byte kind) {
        this.service = service;
        this.entry = entry;
        this.password = password;
        this.entries = null;
        this.provider = null;
        this.noticeId = noticeId;
        this.kind = kind;
    }

    public OpenTask(CachetImeService service, List entries, CipherProvider provider, int noticeId, byte kind) {
        this.service = service;
        this.entry = null;
        this.password = null;
        this.entries = entries;
        this.provider = provider;
        this.noticeId = noticeId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // Each failed entry becomes a locked ConfirmItem instead of aborting, so results holds
            // one item per entry in the same order.
            ArrayList results = new ArrayList(entries.size());
            for (Object token : entries) {
                results.add(open((SealedResult) token));
            }
            // On the main thread the notice is removed, candidateRevision is increased, the buffer
            // is replaced with the results, and only then is the list rendered.
            service.mainHandler.post(() -> {
                service.dismissNotice(noticeId);
                service.candidateRevision++;
                service.candidateBuffer = results;
                service.renderClipList();
            });
            return;
        }
        MessageResult result;
        try {
            // Only IOException is turned into the locked message; other exceptions propagate out
            // of run().
            result = ImeUtils.readEnvelope(service, entry, password);
        } catch (IOException e) {
            result = new ConfirmItem(service.getString(R.string.kb_locked));
        }
        // Copied into a final local so the posted lambda can capture it.
        MessageResult shown = result;
        service.mainHandler.post(() -> show(shown));
    }

    private MessageResult open(SealedResult token) {
        try {
            return ImeUtils.resolveMessage(service, token, provider);
        } catch (IOException e) {
            return new ConfirmItem(service.getString(R.string.kb_locked));
        }
    }

    /** One opened message: its text for as long as it stays readable, a password prompt, or why it cannot be shown. */
    private void show(MessageResult result) {
        service.dismissNotice(noticeId);
        if (result instanceof SecretItem) {
            SecretItem secret = (SecretItem) result;
            // The opened text is removed from the clip history before it is shown.
            ClipHistory.forget(secret.text);
            // Remaining time is expiresAt minus elapsedRealtime: expiresAt 70000 with the clock at
            // 10000 gives 60000 ms, passed as the notice's duration argument; with no expiry it
            // stays null.
            Long remaining = secret.expiresAt != null ? Long.valueOf(secret.expiresAt - SystemClock.elapsedRealtime()) : null;
            CachetImeService.showNotice(service, NoticeKind.UNLOCKED, secret.text + "\n" + secret.detail, null, remaining,
                    null, null, null, 116);
        } else if (result instanceof PasswordItem) {
            // The message depends on wrongPassword; the notice's action is an AcceptHandler built
            // from the locked entry's key.
            PasswordItem locked = (PasswordItem) result;
            CachetImeService.showNotice(service, NoticeKind.LOCKED,
                    service.getString(locked.wrongPassword ? R.string.kb_wrong_password : R.string.kb_public_needs_password),
                    service.getString(R.string.kb_enter_password), null, null, null,
                    new AcceptHandler(new KeyResult(locked.key), service, (byte) 2), 56);
        } else {
            // Any result that is neither a SecretItem nor a PasswordItem is cast to ConfirmItem.
            CachetImeService.showNotice(service, NoticeKind.INFO, ((ConfirmItem) result).message, null, null, null, null, null, 124);
        }
    }
}
