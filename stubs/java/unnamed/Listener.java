// Stands in for Kotlin's kotlin.Function marker interface (renamed): the supertype of function types.
package unnamed;

public interface Listener {
}
