// Stands in for Compose foundation's text field handle composables (renamed): the stand-in renderer draws no handles, so they record on the manager what is shown.
package unnamed;

public final class TextInputAdapter {
    public static void drawSelectionHandles(FieldSelectionManager manager, boolean show, Composer composer, int changed) {
        manager.selectionHandlesShown = show;
        manager.cursorHandleShown = false;
    }

    public static void drawCursorHandle(FieldSelectionManager manager, Composer composer, int changed) {
        manager.cursorHandleShown = true;
    }
}
