// Stands in for a renamed library pending request (unknown).
package unnamed;

public interface PendingRequest {
}
