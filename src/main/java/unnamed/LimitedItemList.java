/*
 * Holds entries sorted once at construction by a CandidateMapper built over a CandidateScorer.
 * dropCancelled then cuts the list down while keeping every pinned entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LimitedItemList {
    public List items;

    public LimitedItemList(List entries) {
        CandidateScorer enhanceKey = new CandidateScorer((byte) 7);
        this.items = CollectionOps.sortedWith(entries, new CandidateMapper(enhanceKey, (byte) 1));
    }

    /** Keeps every pinned entry and at most maxCount of the others, in order. */
    public final void dropCancelled(int maxCount) {
        int count = 0;
        ArrayList kept = new ArrayList();
        for (Object element : this.items) {
            ItemEntry entry = (ItemEntry) element;
            // The || short-circuits, so pinned entries never advance count. For example, with
            // maxCount 2 the list [A, P(pinned), B, C] keeps A, P and B and drops C.
            if (entry.pinned || ++count <= maxCount) {
                kept.add(element);
            }
        }
        this.items = kept;
    }

    public LimitedItemList() {
        this(EmptyItems.INSTANCE);
    }
}
