// Stands in for Compose runtime's PersistentCompositionLocalMap: the locals in effect at a point of the composition.
package unnamed;

public interface LocalsMap {
    Object get(Object local);
}
