package unnamed;

import java.util.Comparator;

/** Comparators chosen by tag over a captured value. */
public final class CandidateMapper implements Comparator<Object> {
    public final Object target;
    public final byte tag;

    public CandidateMapper(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int compare(Object a, Object b) {
        switch (tag) {
            case 1: {
                // The captured comparator first, then clipboard entries newest first.
                int first = ((Comparator<Object>) target).compare(a, b);
                return first != 0 ? first : Long.compare(((ItemEntry) b).time, ((ItemEntry) a).time);
            }
            case 9:
                // Camera streams (the captured graph gives no order of its own): in the order they were made.
                return Integer.compare(((GraphStream) a).id, ((GraphStream) b).id);
            default:
                throw new UnsupportedOperationException("CandidateMapper tag " + tag);
        }
    }
}
