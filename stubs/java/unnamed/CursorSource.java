// Stands in for Compose foundation's LegacyTextFieldState (renamed), as far as the field's content reads it: the handles to show and the field's coordinates.
package unnamed;

public interface CursorSource {
    TextHandleState handleState();

    /** The field's layout coordinates, or null while it is not placed. */
    Transform transform();
}
