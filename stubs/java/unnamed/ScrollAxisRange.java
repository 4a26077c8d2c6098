// Stands in for Compose UI's ScrollAxisRange (renamed): the scroll value and its maximum, read when asked; published under the axis's semantics key.
package unnamed;

public final class ScrollAxisRange {
    public static final String HORIZONTAL_KEY = "horizontalScrollAxisRange";
    public static final String VERTICAL_KEY = "verticalScrollAxisRange";
    public final Action value;
    public final Action maxValue;

    public ScrollAxisRange(Action value, Action maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }
}
