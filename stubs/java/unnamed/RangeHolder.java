// Stands in for renamed pointer input owners (unknown): the two handlers their drag detector is given.
package unnamed;

public final class RangeHolder {
    public final Object start;
    public final Object end;

    public RangeHolder(Object start, Object end) {
        this.start = start;
        this.end = end;
    }
}
