// Stands in for a renamed consumer lambda (unknown).
package unnamed;

public interface Owner {
    void accept(Object value);
}
