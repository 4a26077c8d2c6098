package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Comparators chosen by tag. */
public final class CandidateScorer implements Comparator<Object> {
    public final byte tag;

    public CandidateScorer(byte tag) {
        this.tag = tag;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (tag) {
            case 7:
                // Clipboard entries: pinned before unpinned.
                return Boolean.compare(((ItemEntry) b).pinned, ((ItemEntry) a).pinned);
            case 19: {
                // Spelling variants: cheapest edit first, then the cheapest word.
                ScoredVariant x = (ScoredVariant) a;
                ScoredVariant y = (ScoredVariant) b;
                int order = Integer.compare(x.variant.cost, y.variant.cost);
                return order != 0 ? order : Integer.compare(x.frequency, y.frequency);
            }
            case 20:
                // (word, model score): highest score first.
                return Double.compare(((Number) ((FieldKey) b).second).doubleValue(), ((Number) ((FieldKey) a).second).doubleValue());
            case 21:
                // (word, cost): lowest cost first.
                return Integer.compare(((Number) ((FieldKey) a).second).intValue(), ((Number) ((FieldKey) b).second).intValue());
            case 22:
                // Camera stream groups: best preferred format first.
                return Integer.compare(((StreamGroup) a).formatRank(), ((StreamGroup) b).formatRank());
            case 23:
                // Camera stream groups: best preferred use case first.
                return Integer.compare(((StreamGroup) a).useCaseRank(), ((StreamGroup) b).useCaseRank());
            case 8:
                // (correction, its conversion): in the corrections' own order.
                return ((Comparable) ((FieldKey) a).first).compareTo(((FieldKey) b).first);
            case 10: {
                // Suggestion scores (word -> score): highest first, then alphabetical.
                int order = Integer.compare(((Number) ((Map.Entry) b).getValue()).intValue(), ((Number) ((Map.Entry) a).getValue()).intValue());
                return order != 0 ? order : ((String) ((Map.Entry) a).getKey()).compareTo((String) ((Map.Entry) b).getKey());
            }
            case 13:
                // English words: heaviest first.
                return Integer.compare(((CandidateEntry) b).weight, ((CandidateEntry) a).weight);
            case 14: {
                // (next word, pair score): highest pair score first, then the heavier word.
                int order = Integer.compare(((Number) ((FieldKey) b).second).intValue(), ((Number) ((FieldKey) a).second).intValue());
                return order != 0 ? order : Integer.compare(((CandidateEntry) ((FieldKey) b).first).weight, ((CandidateEntry) ((FieldKey) a).first).weight);
            }
            case 16:
                // Pinyin corrections (SpellingFix) in their own order.
                return ((Comparable) a).compareTo(b);
            case 24:
                // Contacts by name.
                return String.CASE_INSENSITIVE_ORDER.compare(((Contact) a).name, ((Contact) b).name);
            case 25:
                // Groups by name.
                return String.CASE_INSENSITIVE_ORDER.compare(((Group) a).name, ((Group) b).name);
            case 26:
                // Learned next words (word -> count): most frequent first.
                return Integer.compare(((Number) ((Map.Entry) b).getValue()).intValue(), ((Number) ((Map.Entry) a).getValue()).intValue());
            default:
                throw new UnsupportedOperationException("CandidateScorer tag " + tag);
        }
    }
}
