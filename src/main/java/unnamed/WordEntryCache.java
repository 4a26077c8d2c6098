package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** Data for respelling a typed reading: packed syllable codes and the keyboard neighbours of each letter. */
public final class WordEntryCache {
    /** Each syllable packed 5 bits a letter (a = 1 ... z = 26), first letter highest. */
    public static final LiveStatus syllableCodes = new LiveStatus(() -> {
        HashSet codes = new HashSet<>();
        for (String syllable : PinyinSyllables.all) {
            codes.add(code(syllable.toCharArray(), 0, syllable.length()));
        }
        return codes;
    });
    /** Letters next to each letter a..z on a QWERTY keyboard. */
    public static final Set[] adjacentKeys = new Set[26];

    static {
        String[] rows = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
        for (int r = 0; r < rows.length; r++) {
            for (int i = 0; i < rows[r].length(); i++) {
                HashSet near = new HashSet<>();
                for (int rr = Math.max(0, r - 1); rr <= Math.min(2, r + 1); rr++) {
                    for (int j = i - 1; j <= i + 1; j++) {
                        if (j >= 0 && j < rows[rr].length() && !(rr == r && j == i)) near.add(rows[rr].charAt(j));
                    }
                }
                adjacentKeys[rows[r].charAt(i) - 'a'] = near;
            }
        }
    }

    private static long code(char[] letters, int start, int end) {
        long code = 0L;
        for (int i = start; i < end; i++) code = code << 5 | letters[i] - 96;
        return code;
    }

    /**
     * Keeps the first length letters of current, an edit at pos of reading costing cost, when they still split
     * into known syllables: dp holds the fewest syllables for each prefix of reading, valid up to pos;
     * scratch is work space. The cheapest edit is kept for each text.
     */
    public static void addVariant(int[] scratch, int[] dp, String reading, HashMap variants, char[] current, int length,
            int pos, int cost) {
        Set codes = (Set) syllableCodes.getValue();
        for (int k = 0; k <= length; k++) scratch[k] = k <= pos ? dp[k] : Integer.MAX_VALUE;
        for (int start = 0; start < length; start++) {
            if (scratch[start] == Integer.MAX_VALUE) continue;
            for (int end = Math.max(start + 1, pos + 1); end <= Math.min(length, start + 6); end++) {
                if (codes.contains(code(current, start, end))) scratch[end] = Math.min(scratch[end], scratch[start] + 1);
            }
        }
        if (scratch[length] == Integer.MAX_VALUE) return;
        String text = new String(current, 0, length);
        PinyinVariant existing = (PinyinVariant) variants.get(text);
        if (!text.equals(reading) && (existing == null || existing.cost > cost)) {
            variants.put(text, new PinyinVariant(text, pos, cost));
        }
    }
}
