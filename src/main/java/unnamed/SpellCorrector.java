package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * English spelling correction: single-edit variants of the typed word with their cost, and the
 * best score of each suggestion (dictionary weight, a next-word bonus, and a bonus for the word
 * exactly as typed), spelled in the typed word's capitalisation.
 */
public abstract class SpellCorrector {
    public static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    public static final int EXACT_BONUS = 30;

    /** The keys touching c on a QWERTY keyboard (same row and the rows above and below). */
    public static Set neighbors(char c) {
        java.util.LinkedHashSet near = new java.util.LinkedHashSet();
        for (int row = 0; row < ROWS.length; row++) {
            int column = ROWS[row].indexOf(Character.toLowerCase(c));
            if (column < 0) continue;
            for (int other = Math.max(0, row - 1); other <= Math.min(ROWS.length - 1, row + 1); other++) {
                // Lower rows sit half a key to the right, so the columns column-1 .. column+1 touch.
                for (int k = column - 1; k <= column + 1; k++) {
                    if (k >= 0 && k < ROWS[other].length() && !(other == row && k == column)) near.add(ROWS[other].charAt(k));
                }
            }
        }
        return near;
    }

    /** Records variant at cost, keeping the cheapest cost; the query itself and empty text are skipped. */
    public static void addVariant(String query, HashMap editCosts, String variant, int cost) {
        if (variant.isEmpty() || variant.equals(query)) return;
        Integer known = (Integer) editCosts.get(variant);
        if (known == null || cost < known) editCosts.put(variant, cost);
    }

    public static void addCandidate(String input, Map bigramScores, HashMap best, Candidate candidate) {
        addScoredCandidate(input, bigramScores, best, candidate, candidate.score);
    }

    /** Adds the candidate's next-word bonus (and the exact bonus) to score and keeps the best per spelling. */
    public static void addScoredCandidate(String input, Map bigramScores, HashMap best, Candidate candidate, int score) {
        String lower = candidate.word.toLowerCase(Locale.ROOT);
        Integer bonus = (Integer) bigramScores.get(lower);
        int total = score + (bonus != null ? bonus : 0) + (lower.equals(input.toLowerCase(Locale.ROOT)) ? EXACT_BONUS : 0);
        String word = matchCase(input, candidate.word);
        Integer known = (Integer) best.get(word);
        if (known == null || total > known) best.put(word, total);
    }

    /** "HELLO" spells suggestions in capitals, "Hello" capitalises the first letter; otherwise the dictionary spelling. */
    public static String matchCase(String input, String word) {
        if (input.length() > 1 && input.equals(input.toUpperCase(Locale.ROOT)) && !input.equals(input.toLowerCase(Locale.ROOT))) {
            return word.toUpperCase(Locale.ROOT);
        }
        if (!input.isEmpty() && Character.isUpperCase(input.charAt(0)) && !word.isEmpty()) {
            return Character.toUpperCase(word.charAt(0)) + word.substring(1);
        }
        return word;
    }
}
