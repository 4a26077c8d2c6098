// Stands in for the event Listener2 receives (renamed, unknown).
package unnamed;

public interface StateEvent {
}
