// Stands in for AndroidX concurrent-futures' CallbackToFutureAdapter.Resolver (renamed): hooks a completer up to the work that will complete it.
package unnamed;

public interface FutureResolver {
    /** Returns a tag for the future's toString. */
    Object attachCompleter(ListenerState completer) throws Exception;
}
