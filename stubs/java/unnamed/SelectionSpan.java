// Stands in for Compose foundation's Selection: where a selection starts and ends across selectables.
package unnamed;

public final class SelectionSpan {
    /** Each end packs the selectable's id in the upper 32 bits and the character offset in the lower. */
    public final long start;
    public final long end;
    /** The end comes before the start. */
    public final boolean handlesCrossed;

    public SelectionSpan(long start, long end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    public static long anchor(long selectableId, int offset) {
        return selectableId << 32 | offset & 0xffffffffL;
    }
}
