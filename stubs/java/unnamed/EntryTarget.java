// Stands in for the receiver of a named entry's messages (renamed, library unknown).
package unnamed;

public interface EntryTarget {
    void receive(EntryMessage message);
}
