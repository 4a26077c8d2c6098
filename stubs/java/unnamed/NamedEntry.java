// Stands in for a named registry entry (renamed, library unknown): a name and the target that receives its messages.
package unnamed;

public interface NamedEntry {
    String name();

    EntryTarget target();
}
