// Stands in for Compose foundation's IntervalList.Interval: size items from start, described by one value.
package unnamed;

public final class Segment {
    public final int start;
    public final int size;
    public final ListInterval value;

    public Segment(int start, int size, ListInterval value) {
        this.start = start;
        this.size = size;
        this.value = value;
    }
}
