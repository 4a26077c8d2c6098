// Stands in for AndroidX's CursorAdapter (renamed): an adapter over a cursor that it can swap.
package unnamed;

import android.database.Cursor;

public abstract class SuggestionsCursorAdapter {
    public Cursor cursor;

    /** Shows newCursor and closes the one it replaces. */
    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        if (old == newCursor) return;
        cursor = newCursor;
        if (old != null) old.close();
    }

    public CharSequence convertToString(Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }
}
