// Stands in for a renamed library stored value (unknown), passed through unchanged.
package unnamed;

public interface StoredValue {
}
