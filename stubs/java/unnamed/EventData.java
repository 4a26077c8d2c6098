// Stands in for the event EventDataListener receives (renamed, unknown).
package unnamed;

public interface EventData {
}
