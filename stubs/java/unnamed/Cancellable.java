// Stands in for a renamed library handle that can be cancelled (kotlinx DisposableHandle-like).
package unnamed;

public interface Cancellable {
    void cancel();
}
