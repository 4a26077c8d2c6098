// Stands in for a renamed library queued request (unknown).
package unnamed;

public interface RequestEntry {
}
