/*
 * Keeps a count, in memory, of which word followed which, shared through the static pairs map.
 * ensureLoaded reads word_pairs.json once. learn loads first, then bumps one count and rewrites
 * the whole file. Both methods synchronize on the class, so loading and learning never interleave.
 * While file is null, nothing is read or written, and loading is retried on a later call.
 */
package unnamed;

import android.util.AtomicFile;
import android.util.Log;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Learned word pairs from word_pairs.json: for each committed word, the words that followed it
 * with their counts, as {"previous": {"next": count}}.
 */
public final class LearnedWords {
    public static AtomicFile file;
    /** previous word -> LinkedHashMap of next word -> Integer count. */
    public static final HashMap pairs = new HashMap();
    private static boolean loaded;

    /** Loads the file once; a missing or unreadable file leaves no pairs. */
    public static synchronized void ensureLoaded() {
        if (loaded || file == null) {
            return;
        }
        // Set before reading, so a missing or broken file is not read again on every call.
        loaded = true;
        try {
            if (!file.getBaseFile().exists()) {
                return;
            }
            JSONObject all = new JSONObject(new String(file.readFully(), Charsets.DEFAULT));
            for (Iterator<String> it = all.keys(); it.hasNext(); ) {
                String previous = it.next();
                JSONObject followers = all.getJSONObject(previous);
                LinkedHashMap counts = new LinkedHashMap();
                for (Iterator<String> words = followers.keys(); words.hasNext(); ) {
                    String word = words.next();
                    counts.put(word, followers.getInt(word));
                }
                pairs.put(previous, counts);
            }
        } catch (Exception e) {
            // Drops any pairs read before the failure, so a half-read file leaves none.
            pairs.clear();
            Log.w("CachetWords", "Word pairs unreadable, starting empty", e);
        }
    }

    /** Counts word as following previous and writes the file. */
    public static synchronized void learn(String previous, String word) {
        // Loading first keeps the rewrite below from replacing stored pairs with only this one.
        ensureLoaded();
        LinkedHashMap counts = (LinkedHashMap) pairs.get(previous);
        if (counts == null) {
            counts = new LinkedHashMap();
            pairs.put(previous, counts);
        }
        Integer count = (Integer) counts.get(word);
        // A pair seen twice before now has a count of 3. A first sighting stores 1.
        counts.put(word, count == null ? 1 : count + 1);
        if (file == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            JSONObject all = new JSONObject();
            for (Object entry : pairs.entrySet()) {
                all.put((String) ((Map.Entry) entry).getKey(), new JSONObject((Map) ((Map.Entry) entry).getValue()));
            }
            // AtomicFile writes to a new file and replaces the old one only on finishWrite.
            // failWrite discards the new file and leaves the old one as it was.
            out = file.startWrite();
            out.write(all.toString().getBytes(Charsets.DEFAULT));
            file.finishWrite(out);
        } catch (Exception e) {
            if (out != null) {
                file.failWrite(out);
            }
            Log.w("CachetWords", "Word pairs not saved", e);
        }
    }
}
