// Stands in for Compose foundation's text field handle state (renamed).
package unnamed;

public enum SelectionMode {
    None, Selection, Cursor
}
