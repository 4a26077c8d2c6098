// Stands in for the session parameters ImeSession requires (renamed, unknown).
package unnamed;

public interface SessionParams {
}
