// Stands in for the response RequestHandler.execute returns (renamed, unknown).
package unnamed;

public interface Response {
}
