// Stands in for a renamed scroll collector (unknown): its scroll state cell, whose current value is a ScrollInfo.
package unnamed;

public final class ScrollCollector {
    public final Cell scrollState = new Cell();

    public static final class Cell {
        public Object current;
    }
}
