// Stands in for a renamed holder (unknown) of the scroll collector a MeasureResult reads.
package unnamed;

public final class RulerHolder {
    public ScrollCollector value;

    public RulerHolder(ScrollCollector value) {
        this.value = value;
    }
}
