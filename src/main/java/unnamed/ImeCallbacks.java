/*
 * Marker interface that adds no members to CallbackMarker.
 */
package unnamed;

public interface ImeCallbacks extends CallbackMarker {
}
