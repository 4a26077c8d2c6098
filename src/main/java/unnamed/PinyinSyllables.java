package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The pinyin syllables, their initials and finals, and splitting of letter or keypad input into them. */
public final class PinyinSyllables {
    public static final PinyinSyllables INSTANCE = new PinyinSyllables();
    public static final int maxSyllableLength = 6;
    /** Passed to isSegmentable: whether the last piece may be only the start of a key. */
    public static final boolean primaryOption = true;
    public static final boolean secondaryOption = false;
    // Finals by initial; the empty initial comes first.
    private static final String TABLE = ":a,ai,an,ang,ao,e,ei,en,eng,er,o,ou zh:a,ai,an,ang,ao,e,en,eng,i,ong,ou,u,ua,uai,uan,uang,ui,un,uo"
            + " ch:a,ai,an,ang,ao,e,en,eng,i,ong,ou,u,ua,uai,uan,uang,ui,un,uo sh:a,ai,an,ang,ao,e,ei,en,eng,i,ou,u,ua,uai,uan,uang,ui,un,uo"
            + " b:a,ai,an,ang,ao,ei,en,eng,i,ian,iao,ie,in,ing,o,u p:a,ai,an,ang,ao,ei,en,eng,i,ian,iao,ie,in,ing,o,ou,u"
            + " m:a,ai,an,ang,ao,e,ei,en,eng,i,ian,iao,ie,in,ing,iu,o,ou,u f:a,an,ang,ei,en,eng,o,ou,u"
            + " d:a,ai,an,ang,ao,e,ei,eng,i,ia,ian,iao,ie,ing,iu,ong,ou,u,uan,ui,un,uo t:a,ai,an,ang,ao,e,eng,i,ian,iao,ie,ing,ong,ou,u,uan,ui,un,uo"
            + " n:a,ai,an,ang,ao,e,ei,en,eng,i,ian,iang,iao,ie,in,ing,iu,ong,ou,u,uan,uo,v,ve"
            + " l:a,ai,an,ang,ao,e,ei,eng,i,ia,ian,iang,iao,ie,in,ing,iu,o,ong,ou,u,uan,un,uo,v,ve"
            + " g:a,ai,an,ang,ao,e,ei,en,eng,ong,ou,u,ua,uai,uan,uang,ui,un,uo k:a,ai,an,ang,ao,e,en,eng,ong,ou,u,ua,uai,uan,uang,ui,un,uo"
            + " h:a,ai,an,ang,ao,e,ei,en,eng,ong,ou,u,ua,uai,uan,uang,ui,un,uo j:i,ia,ian,iang,iao,ie,in,ing,iong,iu,u,uan,ue,un"
            + " q:i,ia,ian,iang,iao,ie,in,ing,iong,iu,u,uan,ue,un x:i,ia,ian,iang,iao,ie,in,ing,iong,iu,u,uan,ue,un"
            + " r:an,ang,ao,e,en,eng,i,ong,ou,u,uan,ui,un,uo z:a,ai,an,ang,ao,e,ei,en,eng,i,ong,ou,u,uan,ui,un,uo"
            + " c:a,ai,an,ang,ao,e,en,eng,i,ong,ou,u,uan,ui,un,uo s:a,ai,an,ang,ao,e,en,eng,i,ong,ou,u,uan,ui,un,uo"
            + " y:a,an,ang,ao,e,i,in,ing,o,ong,ou,u,uan,ue,un w:a,ai,an,ang,ei,en,eng,o,u";
    public static final Set<String> initials = new HashSet<>();
    public static final Set<String> finals = new HashSet<>();
    public static final Set<String> all = new HashSet<>();
    private static final Set<String> prefixes = new HashSet<>();
    /** Pieces of an abbreviation: the initials and the syllables without one. */
    public static final Set<String> secondaryKeys = new HashSet<>();
    /** Word lists KaomojiValueProvider's kinds 19 and 20 turn into id sets; the commit ships neither list. */
    public static final List<String> primaryEntries = new ArrayList<>();
    public static final List<String> secondaryEntries = new ArrayList<>();
    /** Syllables by their keypad digits. */
    public static final HashMap<String, List<String>> syllables = new HashMap<>();

    static {
        for (String group : TABLE.split(" ")) {
            String initial = group.substring(0, group.indexOf(':'));
            if (!initial.isEmpty()) {
                initials.add(initial);
                secondaryKeys.add(initial);
            }
            for (String fin : group.substring(group.indexOf(':') + 1).split(",")) {
                finals.add(fin);
                String syllable = initial + fin;
                all.add(syllable);
                if (initial.isEmpty()) {
                    secondaryKeys.add(syllable);
                }
                for (int i = 1; i <= syllable.length(); i++) {
                    prefixes.add(syllable.substring(0, i));
                }
                syllables.computeIfAbsent(keypadDigits(syllable), k -> new ArrayList<>()).add(syllable);
            }
        }
    }

    /** Each letter's keypad digit. */
    public static final Map<Character, Character> letterKeys = new HashMap<>();

    static {
        for (char c = 'a'; c <= 'z'; c++) {
            letterKeys.put(c, keypadDigits(String.valueOf(c)).charAt(0));
        }
    }

    /**
     * Splits keypad input as Rime holds it into the pinyin already chosen (letters and
     * apostrophes) and the digits after it, null when none are left: "ni'426" gives ("ni'", "426").
     */
    public static FieldKey segment(String input) {
        int split = input.length();
        while (split > 0 && Character.isDigit(input.charAt(split - 1))) {
            split--;
        }
        return new FieldKey(input.substring(0, split), split < input.length() ? input.substring(split) : null);
    }

    /** Keypad input with pinyin chosen for its first digits: "ni" on "64426" gives "ni'426". */
    public static String withPinyin(String pinyin, String input) {
        FieldKey parts = segment(input);
        String digits = parts.second != null ? (String) parts.second : "";
        return parts.first + pinyin + "'" + digits.substring(Math.min(pinyin.length(), digits.length()));
    }

    private static String keypadDigits(String letters) {
        StringBuilder digits = new StringBuilder(letters.length());
        for (int i = 0; i < letters.length(); i++) {
            int c = letters.charAt(i) - 'a';
            // abc def ghi jkl mno pqrs tuv wxyz
            digits.append(c < 15 ? (char) ('2' + c / 3) : c < 19 ? '7' : c < 22 ? '8' : '9');
        }
        return digits.toString();
    }

    public boolean isSyllable(String text) {
        return all.contains(text);
    }

    public boolean isSyllablePrefix(String text) {
        return prefixes.contains(text);
    }

    /** Whether text splits into pieces that are an initial (or none) followed by a final. */
    public static boolean isValid(String text, Set initials, Set finals) {
        int n = text.length();
        boolean[] reach = new boolean[n + 1];
        reach[0] = true;
        for (int start = 0; start < n; start++) {
            if (!reach[start]) continue;
            for (int mid = start; mid <= Math.min(n, start + 2); mid++) {
                if (mid > start && !initials.contains(text.substring(start, mid))) continue;
                for (int end = mid + 1; end <= Math.min(n, mid + 4); end++) {
                    if (finals.contains(text.substring(mid, end))) reach[end] = true;
                }
            }
        }
        return n > 0 && reach[n];
    }

    /** Whether input splits into keys; with partialLast the last piece may be only the start of a key. */
    public static boolean isSegmentable(String input, Set keys, boolean partialLast) {
        int n = input.length();
        boolean[] reach = new boolean[n + 1];
        reach[0] = true;
        for (int start = 0; start < n; start++) {
            if (!reach[start]) continue;
            for (int end = start + 1; end <= Math.min(n, start + maxSyllableLength); end++) {
                if (keys.contains(input.substring(start, end))) reach[end] = true;
            }
            if (partialLast) {
                String rest = input.substring(start);
                for (Object key : keys) {
                    if (((String) key).startsWith(rest)) return true;
                }
            }
        }
        return reach[n];
    }

    /** The split of text into the fewest whole syllables, or null when there is none. */
    public static List<String> matchSyllables(String text) {
        int n = text.length();
        int[] count = new int[n + 1];
        int[] from = new int[n + 1];
        java.util.Arrays.fill(count, Integer.MAX_VALUE);
        count[0] = 0;
        for (int start = 0; start < n; start++) {
            if (count[start] == Integer.MAX_VALUE) continue;
            for (int end = Math.min(n, start + maxSyllableLength); end > start; end--) {
                if (all.contains(text.substring(start, end)) && count[start] + 1 < count[end]) {
                    count[end] = count[start] + 1;
                    from[end] = start;
                }
            }
        }
        if (n == 0 || count[n] == Integer.MAX_VALUE) return null;
        ArrayList<String> parts = new ArrayList<>();
        for (int end = n; end > 0; end = from[end]) parts.add(text.substring(from[end], end));
        Collections.reverse(parts);
        return parts;
    }
}
