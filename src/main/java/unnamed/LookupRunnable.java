/*
 * Runs one key request for the keyboard service and hands the outcome back on the main thread. A
 * public request gets a key from KeyCache. Any other request asks the key server for a timed
 * secret, seals the query under it and formats the sealed text. Success yields a FieldKey pair and
 * failure a FailedResult, and LookupResultRunnable receives either one together with the original
 * request details.
 */
package unnamed;

import android.os.Handler;

import com.selvoto.keyboard.ime.CachetImeService;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public final class LookupRunnable implements Runnable {
   public final CachetImeService service;
   public final MessageKind request;
   public final String query;
   public final int flags;
   public final String locale;
   public final boolean fuzzy;
   public final FieldKey fallback;
   public final Callback2 onDone;

   public LookupRunnable(CachetImeService service, MessageKind request, String query, int flags, String locale, boolean fuzzy, FieldKey fallback, Callback2 onDone) {
      this.service = service;
      this.request = request;
      this.query = query;
      this.flags = flags;
      this.locale = locale;
      this.fuzzy = fuzzy;
      this.fallback = fallback;
      this.onDone = onDone;
   }

   @Override
   public final void run() {
      MessageKind request = this.request;
      String query = this.query;
      String locale = this.locale;
      boolean fuzzy = this.fuzzy;
      List durationSeconds = CachetImeService.durationSeconds;
      Serializable result;
      try {
         if (request.equals(PublicMessage.INSTANCE)) {
            LinkedHashMap cache = KeyCache.keys;
            CacheEntry found = KeyCache.createKey(query, this.flags, locale, fuzzy);
            result = new FieldKey(found.key, found.timestamp);
         } else {
            Object shared = PassApiClient.PROVIDER_24;
            // flags is passed where sealTimed passes its ttl, and the returned expiresAt travels
            // back with the sealed text.
            EncryptedPayload config = new PassApiClient((byte) 24).createKey(this.flags, 0);
            String text = SealedText.format(CachetCrypto.sealTimed(query, request, Vault.vault, config).encode(), Vault.getStyle());
            result = new FieldKey(text, config.expiresAt);
         }
      } catch (Throwable e) {
         // Every throwable becomes a FailedResult, so the callback still runs.
         result = new FailedResult(e);
      }
      CachetImeService service = this.service;
      Handler handler = service.mainHandler;
      FieldKey fallback = this.fallback;
      Callback2 onDone = this.onDone;
      // Delivers the result on the main thread
      handler.post(new LookupResultRunnable(service, result, fallback, onDone, request, locale, fuzzy, query));
   }
}
