// Stands in for AndroidX concurrent-futures' ResolvableFuture (renamed): a future completed from outside.
package unnamed;

public final class ListenerRegistryImpl extends ListenerRegistry {
}
