// Stands in for the configuration parameters ImeSession requires (renamed, unknown).
package unnamed;

public interface ConfigParams {
}
