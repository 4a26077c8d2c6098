// Stands in for a renamed library refreshable (unknown).
package unnamed;

public interface Refreshable {
    void refresh();
}
