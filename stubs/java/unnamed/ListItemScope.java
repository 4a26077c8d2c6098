// Stands in for Compose foundation's LazyItemScope: the scope a lazy list's item content runs in.
package unnamed;

public interface ListItemScope {
}
