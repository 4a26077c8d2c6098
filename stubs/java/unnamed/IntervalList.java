// Stands in for Compose foundation's IntervalList (renamed): runs of items, each described by one interval.
package unnamed;

import java.util.List;

public final class IntervalList {
    private final List<Segment> segments;
    public final int size;

    /** segments in order, each starting where the one before ends. */
    public IntervalList(List<Segment> segments) {
        this.segments = segments;
        Segment last = segments.isEmpty() ? null : segments.get(segments.size() - 1);
        this.size = last == null ? 0 : last.start + last.size;
    }

    /** The interval holding the item at index, found by its start. */
    public Segment get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        int low = 0;
        int high = segments.size() - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (segments.get(mid).start <= index) low = mid; else high = mid - 1;
        }
        return segments.get(low);
    }
}
