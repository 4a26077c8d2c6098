// Stands in for a parameter object its holders pass on without reading (renamed, unknown).
package unnamed;

public interface ScopeParams {
}
