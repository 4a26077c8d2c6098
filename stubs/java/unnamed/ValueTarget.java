// Stands in for a renamed library's value target (unknown): takes a contributed value.
package unnamed;

public interface ValueTarget {
    void update(Object value);
}
