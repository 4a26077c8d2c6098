// Stands in for Compose foundation's LazyListScope: what a lazy list's content adds its items through.
package unnamed;

public interface LazyListScope {
    /** One item; content runs in the item's scope (a ListItemScope). */
    void item(Object key, Object contentType, TriFunction content);
}
