// Stands in for a renamed library's registry key (unknown): keys with the same id name the same thing.
package unnamed;

public final class RegistryKey {
    public final String id;

    public RegistryKey(String id) {
        this.id = id;
    }
}
