// Stands in for the request RequestHandler.execute runs (renamed, unknown).
package unnamed;

public interface RequestData {
}
