// Stands in for Compose foundation's LazyListInterval (renamed): the content of each item of an interval, given the scope and the index within it.
package unnamed;

public final class ListInterval {
    public final ComposableContent item;

    public ListInterval(ComposableContent item) {
        this.item = item;
    }
}
