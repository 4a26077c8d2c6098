// Stands in for a renamed library's provider entry (unknown), kept in its owner's provider list.
package unnamed;

public interface ProviderEntry {
}
