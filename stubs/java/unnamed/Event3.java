// Stands in for the event type ActionHandler handles (renamed, unknown).
package unnamed;

public interface Event3 {
}
