// Stands in for Compose foundation's HandleState (renamed): which text field handles show, none, the selection's or the cursor's.
package unnamed;

public enum TextHandleState {
    None, Selection, Cursor
}
