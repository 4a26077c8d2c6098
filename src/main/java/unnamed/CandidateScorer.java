package unnamed;

import java.util.Comparator;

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
            default:
                throw new UnsupportedOperationException("CandidateScorer tag " + tag);
        }
    }
}
