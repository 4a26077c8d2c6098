// Stands in for a renamed library's state queued on a ViewFlusher (unknown).
package unnamed;

public interface FlushState {
}
