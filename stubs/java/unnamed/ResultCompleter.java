// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer (renamed): settles a future once.
package unnamed;

public interface ResultCompleter {
    boolean complete(Object value);

    boolean fail(Throwable error);
}
