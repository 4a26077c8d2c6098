// Stands in for kotlinx's DisposableHandle (renamed).
package unnamed;

public interface DisposableHandle {
    void dispose();
}
