// Stands in for Compose foundation's selection Direction (renamed): where one rectangle lies against another, before, on or after it in reading order.
package unnamed;

public enum SelectionDirection {
    BEFORE, ON, AFTER;

    /** Lines first: a rect wholly above the other is before it, wholly below after; on the same line, left and right decide. */
    public static SelectionDirection compare(Point rect, Point other) {
        if (rect.bottom <= other.top) return BEFORE;
        if (rect.top >= other.bottom) return AFTER;
        if (rect.right <= other.left) return BEFORE;
        if (rect.left >= other.right) return AFTER;
        return ON;
    }
}
