package unnamed;

import android.os.SystemClock;
import android.text.format.DateFormat;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.io.IOException;
import java.util.Date;

/**
 * Fetches the secret of a timed message from the key server off the main thread and opens the
 * message with it. The secret is kept under cacheKey until the message expires, so opening it
 * again needs no request; the "unlocking" notice noticeId is removed either way.
 */
public final class UnlockTask implements Runnable {
    public final CachetImeService service;
    public final PassApiClient client;
    public final TimedMessage request;
    public final int noticeId;
    public final String cacheKey;

    public UnlockTask(CachetImeService service, PassApiClient client, TimedMessage request, int noticeId, String cacheKey) {
        this.service = service;
        this.client = client;
        this.request = request;
        this.noticeId = noticeId;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        KeyLookupReply reply;
        try {
            reply = client.fetchKey(request.salt);
        } catch (IOException e) {
            reply = null;
        }
        if (reply instanceof KeyLookupFound) {
            KeyLookupFound found = (KeyLookupFound) reply;
            long remaining = (found.expiresAt - found.serverTime) * 1000L;
            DecryptResult opened = CachetCrypto.tryDecryptTimed(request, found.key, Vault.vault);
            service.mainHandler.post(() -> {
                service.candidateCache.put(cacheKey, new FieldKey(found.key, SystemClock.elapsedRealtime() + remaining));
                service.dismissNotice(noticeId);
                service.openUnlocked(opened, remaining);
            });
            return;
        }
        String reason;
        if (reply instanceof KeyLookupLimited) {
            // expiresAt is in server seconds.
            reason = service.getString(R.string.kb_expired,
                    DateFormat.getTimeFormat(service).format(new Date(((KeyLookupLimited) reply).expiresAt * 1000L)));
        } else if (KeyLookupOutcome.CONSUMED.equals(reply)) {
            reason = service.getString(R.string.kb_consumed);
        } else if (KeyLookupOutcome.NOT_FOUND.equals(reply)) {
            reason = service.getString(R.string.kb_key_unknown);
        } else {
            reason = service.getString(R.string.kb_locked);
        }
        service.mainHandler.post(() -> {
            service.dismissNotice(noticeId);
            CachetImeService.showNotice(service, NoticeKind.LOCKED, reason, null, null, null, null, null, 124);
        });
    }
}
