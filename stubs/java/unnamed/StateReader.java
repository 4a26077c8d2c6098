// Stands in for the value of kotlinx's StateFlow (renamed).
package unnamed;

public interface StateReader {
    Object getValue();
}
