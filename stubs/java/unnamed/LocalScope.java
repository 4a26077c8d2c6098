// Stands in for Compose's CompositionLocalAccessorScope (renamed): reads composition locals outside composition.
package unnamed;

public interface LocalScope {
    Object currentValue(LocalKey key);
}
