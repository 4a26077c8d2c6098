// Stands in for the client ServiceBundle holds (renamed, unknown).
package unnamed;

public interface ApiClient {
}
