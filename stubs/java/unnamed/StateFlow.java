// Stands in for kotlinx's StateFlow (renamed): a flow that always has a value.
package unnamed;

public interface StateFlow extends StateReader, Collectable {
}
