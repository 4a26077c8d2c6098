package unnamed;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Lazy initializers chosen by kind. */
public final class ByteSelectedInitializer implements Action {
    /** Cost given to a name typed on the keypad, about that of a common word. */
    private static final int NAME_COST = 80;

    public final byte kind;

    public ByteSelectedInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                // Optional asset; without it the keypad search reads the shortlist table instead.
                return PinyinCandidateSearch.readAsset("t9_trie.bin", PinyinTrie::new);
            case 7:
                return new BigramModel(PinyinCandidateSearch.db, false);
            case 8:
                return new BigramModel(PinyinCandidateSearch.db, true);
            case 9:
                return new LruCache(20_000);
            case 10: {
                // Names by their keypad digits, as extra words for long keypad input.
                HashMap names = new HashMap<>();
                for (Map.Entry entry : (Iterable<Map.Entry>) PinyinCandidateSearch.readingsByKey.entrySet()) {
                    String key = (String) entry.getKey();
                    if (!key.isEmpty() && Character.isDigit(key.charAt(0))) {
                        ArrayList words = new ArrayList<>();
                        for (ReadingEntry name : (List<ReadingEntry>) entry.getValue()) {
                            words.add(new FieldKey(name.simplified, NAME_COST));
                        }
                        names.put(key, words);
                    }
                }
                return names;
            }
            case 11:
                return new LruCache(1024);
            default:
                throw new IllegalArgumentException("ByteSelectedInitializer kind " + kind);
        }
    }
}
