/*
 * Turns one timed message into what its clipboard item shows. open() asks the client for the key
 * under the message's salt, decrypts with it, and maps the reply to a MessageResult. run() then
 * hands that result to OpenKeyTask.show with the panel and text. A found key that opens the
 * message gives a SecretItem with a deadline. Every other reply, or a failed network call, gives a
 * ConfirmItem carrying a status string.
 */
package unnamed;

import android.os.SystemClock;
import android.text.format.DateFormat;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.io.IOException;
import java.util.Date;

/** Fetches a timed message's secret from the key server off the main thread, opens the message and shows it under the clipboard item text (kind 0, the only one). */
public final class RequestTask implements Runnable {
    public final CachetImeService service;
    public final PassApiClient client;
    public final RequestWrapper result;
    public final KeyboardPanelView view;
    public final String text;

    public RequestTask(CachetImeService service, PassApiClient client, RequestWrapper result, KeyboardPanelView view, String text, byte kind) {
        this.service = service;
        this.client = client;
        this.result = result;
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        MessageResult shown;
        try {
            shown = open();
        } catch (IOException e) {
            // Any IOException from fetchKey shows the same locked text as a message the key could
            // not open.
            shown = new ConfirmItem(service.getString(R.string.kb_locked));
        }
        OpenKeyTask.show(service, view, text, shown);
    }

    private MessageResult open() throws IOException {
        TimedMessage message = result.delegate;
        KeyLookupReply status = client.fetchKey(message.salt);
        if (status instanceof KeyLookupFound) {
            KeyLookupFound found = (KeyLookupFound) status;
            DecryptResult opened = CachetCrypto.tryDecryptTimed(message, found.key, Vault.vault);
            // The server's remaining lifetime, on the elapsedRealtime clock.
            Long deadline = (found.expiresAt - found.serverTime) * 1000L + SystemClock.elapsedRealtime();
            // Example: expiresAt 1000 and serverTime 940 leave 60 s, so the deadline is 60000 ms
            // past the current elapsedRealtime. Both ends come from the server, so the device's
            // wall clock plays no part.
            if (opened instanceof PrivateResult) {
                return new SecretItem(((PrivateResult) opened).text, deadline, ((PrivateResult) opened).contact.name);
            }
            if (opened instanceof PublicResult) {
                return new SecretItem(((PublicResult) opened).text, deadline, ((PublicResult) opened).group.name);
            }
            // A decrypt result that is neither private nor public shows the locked text.
            return new ConfirmItem(service.getString(R.string.kb_locked));
        }
        if (status instanceof KeyLookupLimited) {
            // expiresAt is in seconds, hence the multiply by 1000. The time is formatted by the
            // device's 12- or 24-hour setting.
            String time = DateFormat.getTimeFormat(service).format(new Date(((KeyLookupLimited) status).expiresAt * 1000L));
            return new ConfirmItem(service.getString(R.string.kb_expired, time));
        }
        // CONSUMED picks the consumed text; any other remaining reply picks the unknown-key text.
        return new ConfirmItem(service.getString(status.equals(KeyLookupOutcome.CONSUMED) ? R.string.kb_consumed : R.string.kb_key_unknown));
    }
}
