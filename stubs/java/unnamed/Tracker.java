// Stands in for the saveable selection state of Compose foundation's SelectionContainer: the current selection, read by composition.
package unnamed;

public final class Tracker {
    /** Saves the selection as its two anchors and crossed flag. */
    public static final StateSaver saver = new StateSaver() {
        @Override
        public Object save(Object value) {
            SelectionSpan span = ((Tracker) value).current();
            return span == null ? null : new long[]{span.start, span.end, span.handlesCrossed ? 1 : 0};
        }

        @Override
        public Object restore(Object saved) {
            Tracker tracker = new Tracker();
            long[] parts = (long[]) saved;
            if (parts != null) tracker.set(new SelectionSpan(parts[0], parts[1], parts[2] != 0));
            return tracker;
        }
    };

    private final MutableState selection = new MutableState(null);

    public SelectionSpan current() {
        return (SelectionSpan) selection.getValue();
    }

    public void set(SelectionSpan span) {
        selection.setValue(span);
    }
}
