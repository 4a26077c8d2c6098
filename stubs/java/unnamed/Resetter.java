// Stands in for a renamed library resettable (unknown).
package unnamed;

public interface Resetter {
    void reset();
}
