/*
 * A candidate spelling correction held as a value of text, edit cost and position, compared by all
 * three and ordered cheapest first. isPlausible uses a reachability table to check whether a
 * string splits into syllables as judged by the two callbacks. addCorrection applies that check
 * and keeps, per candidate text, the cheapest fix in a caller-owned HashMap.
 */
package unnamed;

import java.util.HashMap;

public final class SpellingFix implements Comparable<SpellingFix> {
    public final String text;
    public final int cost;
    public final int position;

    public SpellingFix(int cost, int position, String text) {
        this.text = text;
        this.cost = cost;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpellingFix)) {
            return false;
        }
        SpellingFix fix = (SpellingFix) other;
        if (!Equality.areEqual(text, fix.text)) {
            return false;
        }
        if (cost != fix.cost) {
            return false;
        }
        return position == fix.position;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31, text first; text must not be null.
        int hash = text.hashCode() * 31;
        int mixed = (hash + Integer.hashCode(cost)) * 31;
        return Integer.hashCode(position) + mixed;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Fix(spelling=").append(text).append(", cost=").append(cost).append(", at=")
                .append(position).append(")").toString();
    }

    /** Cheapest edit first, then the later edit, as a typo near the end is likelier. */
    @Override
    public final int compareTo(SpellingFix other) {
        int order = Integer.compare(cost, other.cost);
        // For example, (cost 1, at 5) sorts before (cost 1, at 2), and both sort before any fix of
        // cost 2.
        return order != 0 ? order : Integer.compare(other.position, position);
    }

    /**
     * Whether input reads as pinyin: apostrophes separate, every piece is a syllable, and with
     * partialLast the last piece may be only the start of one.
     */
    public static boolean isPlausible(String input, Callback isSyllable, Callback isSyllablePrefix, boolean partialLast) {
        int n = input.length();
        // reach[i] is true when the first i characters split into syllables and apostrophes.
        boolean[] reach = new boolean[n + 1];
        reach[0] = true;
        for (int start = 0; start < n; start++) {
            if (!reach[start]) {
                continue;
            }
            if (input.charAt(start) == '\'') {
                reach[start + 1] = true;
                continue;
            }
            // Pieces are capped at maxSyllableLength; longer ones are never tested.
            for (int end = start + 1; end <= Math.min(n, start + PinyinSyllables.maxSyllableLength); end++) {
                String piece = input.substring(start, end);
                // Once a piece spans an apostrophe every longer one does too, so the scan from
                // this start stops.
                if (piece.indexOf('\'') >= 0) {
                    break;
                }
                if ((Boolean) isSyllable.invoke(piece)) {
                    reach[end] = true;
                } else if (end == n && partialLast && (Boolean) isSyllablePrefix.invoke(piece)) {
                    return true;
                }
            }
        }
        // Empty input is never plausible. For example, for "xi'an" with xi and an as syllables,
        // reach becomes true at 0, 2, 3 (after the apostrophe) and 5, so the result is true.
        return n > 0 && reach[n];
    }

    /** Keeps text as a correction of input at cost when it reads as pinyin; the cheapest one per text wins. */
    public static void addCorrection(String input, HashMap corrections, Callback isSyllable, Callback isSyllablePrefix,
            String text, int cost, int position) {
        if (text.equals(input) || !isPlausible(text, isSyllable, isSyllablePrefix, true)) {
            return;
        }
        SpellingFix known = (SpellingFix) corrections.get(text);
        // On equal cost the first stored fix stays.
        if (known == null || cost < known.cost) {
            corrections.put(text, new SpellingFix(cost, position, text));
        }
    }
}
