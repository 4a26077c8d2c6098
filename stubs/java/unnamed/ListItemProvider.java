// Stands in for Compose foundation's LazyListItemProvider (renamed): the list's intervals of items, and the scope item content runs in.
package unnamed;

public final class ListItemProvider {
    public final IntervalList intervals;
    public final ListItemScope scope;

    public ListItemProvider(IntervalList intervals, ListItemScope scope) {
        this.intervals = intervals;
        this.scope = scope;
    }
}
