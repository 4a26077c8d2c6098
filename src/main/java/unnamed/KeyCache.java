/*
 * Keeps a process-wide cache of server-issued keys and a map of burned key digests, both keyed by
 * KeyDigests.cacheKey of the record id and persisted as JSON in SharedPreferences. createKey asks
 * the server for a key, encrypts a secret under a key derived from it, caches it as own and
 * returns the sealed text. fetchKey later checks burn state and the cache, falls back to the
 * server, and decrypts the record. Both maps are guarded by the keys monitor, and expired entries
 * are dropped whenever save runs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyCache {
    /**
     * While null, save still prunes and serializes the maps but writes nothing.
     */
    public static SharedPreferences prefs;
    /**
     * Digest to CachedKey in insertion order; its monitor also guards burned.
     */
    public static final LinkedHashMap keys = new LinkedHashMap();
    /**
     * Digest to the time in milliseconds until which that key is reported as consumed.
     */
    public static final LinkedHashMap burned = new LinkedHashMap();

    /**
     * Moving the digest out of the live cache means later fetches report CONSUMED until the
     * deadline passes, after which save drops the entry.
     */
    public static void burn(String key, long deadline) {
        synchronized (keys) {
            keys.remove(key);
            burned.put(key, Long.valueOf(deadline));
            save();
        }
    }

    public static boolean isBurned(KeyRecord keyRecord) {
        Long deadline;
        keyRecord.getClass();
        synchronized (keys) {
            Map map = burned;
            deadline = (Long) map.get(KeyDigests.cacheKey(keyRecord.id));
        }
        // A missing entry becomes 0, which is never in the future, so unknown keys are not burned.
        long burnedUntil = deadline != null ? deadline.longValue() : 0L;
        return burnedUntil > System.currentTimeMillis();
    }

    /**
     * True only for an entry created on this device by createKey, whether or not it has expired.
     */
    public static boolean hasOwnKey(KeyRecord keyRecord) {
        CachedKey cachedKey;
        boolean own = false;
        keyRecord.getClass();
        synchronized (keys) {
            Map map = keys;
            cachedKey = (CachedKey) map.get(KeyDigests.cacheKey(keyRecord.id));
            if (cachedKey != null && cachedKey.own) {
                own = true;
            }
        }
        return own;
    }

    /**
     * Returns CONSUMED, NOT_FOUND, DECRYPT_FAILED, a DeadlineResult or a ReadResult, and throws
     * IOException on an unexpected status reply.
     */
    public static KeyStatus fetchKey(KeyRecord keyRecord, String password) throws IOException {
        CachedKey cachedKey;
        KeyLookupReply status;
        keyRecord.getClass();
        String digest = KeyDigests.cacheKey(keyRecord.id);
        if (isBurned(keyRecord)) {
            return KeyStatus.CONSUMED;
        }
        Map map = keys;
        synchronized (map) {
            cachedKey = (CachedKey) map.get(digest);
            // An entry at or past its deadline counts as absent, which sends the lookup to the
            // server below.
            if (!(cachedKey != null && cachedKey.deadline > System.currentTimeMillis())) {
                cachedKey = null;
            }
        }
        // A single-read key created on this device: ask the server whether it was already read
        if (cachedKey != null && cachedKey.own && cachedKey.maxReads == 1) {
            // URL-safe, unwrapped and unpadded, so the id fits in the URL path.
            FieldKey response = new PassApiClient((byte) 24).requestWithRetry("GET", KeyBuilder.concat("/v1/keys/", Base64.encodeToString(keyRecord.id, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "/status"), null, ModelRepositoryImpl.INSTANCE);
            int code = ((Number) response.first).intValue();
            JSONObject body = (JSONObject) response.second;
            // A 200 falls through to decryption with the cached key; a 410 whose error is consumed
            // is burned locally, and any other 410 carries its expiresAt.
            if (code == 200) {
                status = KeyLookupOutcome.ACTIVE;
            } else if (code == 404) {
                status = KeyLookupOutcome.NOT_FOUND;
            } else if (code == 410) {
                status = Equality.areEqual(body.optString("error"), "consumed") ? KeyLookupOutcome.CONSUMED : new KeyLookupLimited(body.optLong("expiresAt"));
            } else {
                throw new IOException(TextUtil.concat("status failed: HTTP ", code));
            }
            if (!status.equals(KeyLookupOutcome.ACTIVE)) {
                if (status.equals(KeyLookupOutcome.CONSUMED)) {
                    // Recording the burn stops later calls from asking the server again until the
                    // cached deadline.
                    burn(digest, cachedKey.deadline);
                    return KeyStatus.CONSUMED;
                }
                if (status instanceof KeyLookupLimited) {
                    return new DeadlineResult(((KeyLookupLimited) status).expiresAt);
                }
                if (status.equals(KeyLookupOutcome.NOT_FOUND)) {
                    return KeyStatus.NOT_FOUND;
                }
                Checks.unreachable();
                return null;
            }
        }
        if (cachedKey == null) {
            KeyLookupReply reply = new PassApiClient((byte) 24).fetchKey(keyRecord.id);
            if (reply instanceof KeyLookupFound) {
                KeyLookupFound found = (KeyLookupFound) reply;
                // Converts the server's remaining lifetime into a local deadline so device clock
                // skew does not shift it: expiresAt 1600 and serverTime 1000 give now plus 600000
                // ms.
                cachedKey = new CachedKey(found.key, ((found.expiresAt - found.serverTime) * 1000L) + System.currentTimeMillis(), found.reads, found.maxReads, false);
                // Server-fetched entries are stored with own false, so hasOwnKey stays false for
                // them.
                synchronized (map) {
                    map.put(digest, cachedKey);
                    save();
                }
            } else {
                if (reply instanceof KeyLookupLimited) {
                    return new DeadlineResult(((KeyLookupLimited) reply).expiresAt);
                }
                if (reply.equals(KeyLookupOutcome.CONSUMED)) {
                    return KeyStatus.CONSUMED;
                }
                if (reply.equals(KeyLookupOutcome.NOT_FOUND)) {
                    return KeyStatus.NOT_FOUND;
                }
                Checks.unreachable();
                return null;
            }
        }
        byte[] label = CachetCrypto.pairLabel;
        byte[] storedKey = cachedKey.key;
        // Records without the password flag derive the key with a null password whatever the
        // caller passes, matching how createKey derived it.
        if (!keyRecord.needsPassword()) {
            password = null;
        }
        byte[] derivedKey = CachetCrypto.pbkdf2(storedKey, keyRecord.id, password);
        SecureRandom random = CryptoUtil.random;
        byte[] decrypted = CryptoUtil.decrypt(derivedKey, CachetCrypto.emptyNonce, keyRecord.ciphertext, ByteUtils.concat(new byte[]{keyRecord.tag(), (byte) keyRecord.flags}, keyRecord.id));
        // Only a non-null decryption counts as a read; otherwise nothing is burned and
        // DECRYPT_FAILED is returned.
        String plaintext = decrypted != null ? Base64Codec.decodeToString(decrypted) : null;
        if (plaintext != null) {
            // A single-read key fetched from the server is burned after its one successful read;
            // own keys rely on the server status check above instead.
            if (cachedKey.maxReads == 1 && !cachedKey.own) {
                burn(digest, cachedKey.deadline);
            }
            // Remaining lifetime is whole seconds, truncated: 90500 ms left gives 90. The read
            // count is the cached one, not incremented here.
            return new ReadResult(plaintext, (cachedKey.deadline - System.currentTimeMillis()) / 1000L, cachedKey.reads, cachedKey.maxReads, cachedKey.own);
        }
        return KeyStatus.DECRYPT_FAILED;
    }

    /**
     * Prunes entries whose deadline is at or before now from both maps, then writes them as JSON
     * strings under keys and burned. Nothing here synchronizes, so callers hold the keys monitor
     * while calling it.
     */
    public static void save() {
        try {
            long now = System.currentTimeMillis();
            LinkedHashMap keyMap = keys;
            Iterable keyEntries = keyMap.entrySet();
            Iterator keyIterator = keyEntries.iterator();
            while (true) {
                if (!keyIterator.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) keyIterator.next();
                entry.getClass();
                if (((CachedKey) entry.getValue()).deadline <= now) {
                    keyIterator.remove();
                }
            }
            LinkedHashMap burnedMap = burned;
            Iterable burnedEntries = burnedMap.entrySet();
            Iterator burnedIterator = burnedEntries.iterator();
            while (true) {
                if (!burnedIterator.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) burnedIterator.next();
                entry.getClass();
                if ((((Number) entry.getValue()).longValue() <= now ? 1 : 0) != 0) {
                    burnedIterator.remove();
                }
            }
            JSONObject keysJson = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) keyMap.entrySet()) {
                // NO_WRAP keeps each key on one line.
                keysJson.put((String) entry.getKey(), new JSONObject().put("key", Base64.encodeToString(((CachedKey) entry.getValue()).key, Base64.NO_WRAP)).put("deadline", ((CachedKey) entry.getValue()).deadline).put("reads", ((CachedKey) entry.getValue()).reads).put("maxReads", ((CachedKey) entry.getValue()).maxReads).put("own", ((CachedKey) entry.getValue()).own));
            }
            JSONObject burnedJson = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) burnedMap.entrySet()) {
                burnedJson.put((String) entry.getKey(), ((Number) entry.getValue()).longValue());
            }
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor keysEditor = editor.putString("keys", keysJson.toString());
                    if (keysEditor != null) {
                        SharedPreferences.Editor burnedEditor = keysEditor.putString("burned", burnedJson.toString());
                        if (burnedEditor != null) {
                            burnedEditor.apply();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Checked JSON errors leave through sneakyThrow unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Requires a non-null secret and a 12-byte server id; an empty password is treated as no
     * password.
     */
    public static CacheEntry createKey(String secret, int duration, String password, boolean singleRead) throws IOException, JSONException {
        CacheEntry cacheEntry;
        InputStyle keyStyle = Vault.getStyle();
        secret.getClass();
        keyStyle.getClass();
        EncryptedPayload payload = new PassApiClient((byte) 24).createKey(duration, singleRead ? 1 : 0);
        byte[] label = CachetCrypto.pairLabel;
        byte[] id = payload.id;
        byte[] serverKey = payload.key;
        if (password == null) {
            password = null;
        } else if (password.length() <= 0) {
            password = null;
        }
        if (id.length == 12) {
            // Value 1 marks a password and value 2 single-read, so single-read with a password
            // gives flags 3.
            int flags = (singleRead ? 2 : 0) | (password != null ? 1 : 0);
            byte[] derivedKey = CachetCrypto.pbkdf2(serverKey, id, password);
            SecureRandom random = CryptoUtil.random;
            // The header bytes 24 and flags plus the id form the associated data. fetchKey
            // rebuilds it from tag() and flags, so the two must agree.
            byte[] ciphertext = CryptoUtil.encrypt(derivedKey, CachetCrypto.emptyNonce, Base64Codec.toBytes(secret), ByteUtils.concat(new byte[]{(byte) 24, (byte) flags}, id));
            KeyRecord keyRecord = new KeyRecord(flags, id, ciphertext);
            String digest = KeyDigests.cacheKey(id);
            // The creator's entry starts at zero reads with own true, which makes fetchKey ask the
            // server before reading a single-read key.
            CachedKey cachedKey = new CachedKey(payload.key, ((payload.expiresAt - payload.serverTime) * 1000L) + System.currentTimeMillis(), 0, singleRead ? 1 : 0, true);
            LinkedHashMap keyMap = keys;
            synchronized (keyMap) {
                keyMap.put(digest, cachedKey);
                save();
            }
            cacheEntry = new CacheEntry(SealedText.format(keyRecord.encode(), keyStyle), keyRecord, payload.expiresAt);
        } else {
            Checks.failRequirement("Failed requirement.");
            cacheEntry = null;
        }
        return cacheEntry;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
