// Stands in for a renamed library resource released by a lambda (unknown).
package unnamed;

public interface Releasable {
    void release();
}
