package com.selvoto.keyboard;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.AtomicFile;
import android.util.Base64;
import android.util.Log;

import com.selvoto.keyboard.rime.Rime;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.ArrayUtils;
import unnamed.CachedKey;
import unnamed.Charsets;
import unnamed.ClipHistory;
import unnamed.KeyCache;
import unnamed.LearnedWords;
import unnamed.LexiconSource;
import unnamed.LimitedItemList;
import unnamed.PhraseGroup;
import unnamed.PhraseStore;
import unnamed.Vault;

/**
 * Application entry point: initializes the process-wide stores before any component runs.
 */
public final class CachetApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // Vault is initialized before the key cache and the other stores below are read.
        Vault.INSTANCE.init(this);
        // Load stored public keys and burned key ids; unreadable data leaves what was loaded so far.
        synchronized (KeyCache.keys) {
            SharedPreferences sharedPreferences = getSharedPreferences("public_keys", 0);
            KeyCache.prefs = sharedPreferences;
            try {
                String storedKeys = sharedPreferences.getString("keys", null);
                // A missing "keys" entry parses as an empty object, so a first run loads nothing
                // and does not reach the catch.
                JSONObject keysObject = new JSONObject(storedKeys == null ? "{}" : storedKeys);
                Iterator<String> keyIds = keysObject.keys();
                while (keyIds.hasNext()) {
                    String keyId = keyIds.next();
                    JSONObject entry = keysObject.getJSONObject(keyId);
                    byte[] key = Base64.decode(entry.getString("key"), Base64.NO_WRAP);
                    long deadline = entry.getLong("deadline");
                    int reads = entry.getInt("reads");
                    int maxReads = entry.getInt("maxReads");
                    boolean own = entry.getBoolean("own");
                    // A missing field or bad Base64 throws and ends the loop. Keys put before that
                    // point stay in the cache.
                    KeyCache.keys.put(keyId, new CachedKey(key, deadline, reads, maxReads, own));
                }
                String storedBurned = sharedPreferences.getString("burned", null);
                JSONObject burnedObject = new JSONObject(storedBurned == null ? "{}" : storedBurned);
                Iterator<String> burnedIds = burnedObject.keys();
                while (burnedIds.hasNext()) {
                    String burnedId = burnedIds.next();
                    KeyCache.burned.put(burnedId, burnedObject.getLong(burnedId));
                }
            } catch (Throwable e) {}
            // Purging runs even after a parse failure, and still under the keys lock.
            KeyCache.save();
        }
        // Restore clipboard history once per process.
        synchronized (ClipHistory.lock) {
            if (ClipHistory.file == null) {
                // This is the same "cachet" preferences file that PhraseStore and LexiconSource
                // use below.
                SharedPreferences sharedPreferences = getSharedPreferences("cachet", 0);
                ClipHistory.prefs = sharedPreferences;
                File historyFile = new File(getFilesDir(), "clip_history.json");
                AtomicFile file = ClipHistory.file = new AtomicFile(historyFile);
                LimitedItemList history;
                try {
                    if (file.getBaseFile().exists()) {
                        byte[] bytes = file.readFully();
                        ArrayList list = ClipHistory.parse(new String(bytes, Charsets.DEFAULT));
                        history = new LimitedItemList(list);
                    } else {
                        history = new LimitedItemList();
                    }
                } catch (Exception e) {
                    // Unreadable or unparsable history falls back to an empty list. The file
                    // itself is left as it is here.
                    Log.w("CachetClips", "Clipboard history unreadable, starting empty", e);
                    history = new LimitedItemList();
                }
                ClipHistory.history = history;
            }
        }
        if (PhraseStore.prefs == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("cachet", 0);
            PhraseStore.prefs = sharedPreferences;
            // Default phrases are read through resources, so they follow the configuration active
            // when this first runs.
            String groupName = getString(R.string.phrases_default_group);
            String[] phrases = getResources().getStringArray(R.array.phrases_defaults);
            List list = ArrayUtils.toList(phrases);
            PhraseStore.defaults = ArrayUtils.singletonList(new PhraseGroup(groupName, list, 0));
        }
        if (LexiconSource.prefs == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("cachet", 0);
            LexiconSource.prefs = sharedPreferences;
        }
        if (LearnedWords.file == null) {
            File pairsFile = new File(getFilesDir(), "word_pairs.json");
            LearnedWords.file = new AtomicFile(pairsFile);
        }
        // Rime starts only after every store above has been assigned.
        Rime.startAsync(this);
    }
}
