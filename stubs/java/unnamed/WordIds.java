// Stands in for a word-id lookup (obfuscated, unknown): a lazily built map from word to id; the commit ships no table for it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class WordIds {
    public static final LiveStatus TABLE = new LiveStatus(HashMap::new);

    /** The word's id, or null when it has none. */
    public static Long idOf(String word) {
        return (Long) ((Map) TABLE.getValue()).get(word);
    }
}
