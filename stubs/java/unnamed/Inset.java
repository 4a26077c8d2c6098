// Stands in for a renamed library interface whose state can be reset.
package unnamed;

public interface Inset {
    void reset();
}
