// Stands in for Compose foundation's TextFieldSelectionManager (renamed): here it records which handles the field shows.
package unnamed;

public final class FieldSelectionManager {
    public boolean selectionHandlesShown;
    public boolean cursorHandleShown;
}
