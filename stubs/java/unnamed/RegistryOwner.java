// Stands in for a renamed library's owner of a key registry (unknown).
package unnamed;

public final class RegistryOwner {
    public final KeyRegistry registry;

    public RegistryOwner(KeyRegistry registry) {
        this.registry = registry;
    }
}
