// Stands in for a renamed Kotlin data class (unknown): a list, what goes with it, and a count.
package unnamed;

import java.util.List;

public final class ListPair {
    public final List first;
    public final Object second;
    public final int count;

    public ListPair(List first, Object second, int count) {
        this.first = first;
        this.second = second;
        this.count = count;
    }

    /** Kotlin's copy: bit 0 of mask keeps p's first, bit 1 its second, bit 2 its count. */
    public static ListPair copy(ListPair p, List first, Object second, int count, int mask) {
        return new ListPair((mask & 1) != 0 ? p.first : first, (mask & 2) != 0 ? p.second : second, (mask & 4) != 0 ? p.count : count);
    }
}
