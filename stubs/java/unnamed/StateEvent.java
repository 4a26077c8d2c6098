// Stands in for the event StateEventListener receives (renamed, unknown).
package unnamed;

public interface StateEvent {
}
