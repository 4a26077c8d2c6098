// Stands in for a renamed Compose selector lambda (unknown): an item for an index.
package unnamed;

public interface Selector {
    Object select(Integer index);
}
