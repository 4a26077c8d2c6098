// Stands in for a message sent to a named entry (renamed, library unknown).
package unnamed;

public interface EntryMessage {
}
