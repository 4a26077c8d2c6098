// Stands in for Compose UI's SemanticsPropertyReceiver (renamed): semantics properties set by key.
package unnamed;

public interface Node {
    void set(Object key, Object value);
}
