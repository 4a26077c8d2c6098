// Stands in for kotlinx's CompletableDeferred (renamed): completed once, with a value or a failure.
package unnamed;

public interface Completable {
    boolean complete(Object value);

    boolean completeExceptionally(Throwable cause);
}
