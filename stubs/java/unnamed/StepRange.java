// Stands in for Kotlin's kotlin.ranges.IntProgression (renamed).
package unnamed;

public final class StepRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public StepRange(int first, int last, int step) {
        // Kotlin also rejects Int.MIN_VALUE as a step; this stub accepts it.
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        this.first = first;
        // The last element actually reached from first in steps of step.
        this.last = step > 0
                ? (first >= last ? last : last - Math.floorMod(last - first, step))
                : (first <= last ? last : last + Math.floorMod(first - last, -step));
        this.step = step;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StepRange)) return false;
        StepRange range = (StepRange) other;
        boolean empty = step > 0 ? first > last : first < last;
        boolean otherEmpty = range.step > 0 ? range.first > range.last : range.first < range.last;
        return empty && otherEmpty || first == range.first && last == range.last && step == range.step;
    }

    @Override
    public int hashCode() {
        boolean empty = step > 0 ? first > last : first < last;
        return empty ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + (step == 1 ? "" : " step " + step) : first + " downTo " + last + " step " + -step;
    }

    @Override
    public IntStepIterator iterator() {
        return new IntStepIterator(first, last, step);
    }
}
