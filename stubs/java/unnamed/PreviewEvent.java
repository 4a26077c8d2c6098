// Stands in for the event ImeListener's preview callbacks receive (renamed, unknown).
package unnamed;

public interface PreviewEvent {
}
