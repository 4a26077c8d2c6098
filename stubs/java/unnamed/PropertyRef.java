// Stands in for Kotlin's KProperty (renamed): a delegated property's reference.
package unnamed;

public interface PropertyRef {
}
