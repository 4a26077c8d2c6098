/*
 * Runs search suggestion queries for a cursor adapter. Filter calls performFiltering on a worker
 * thread, where it queries the adapter as a SearchSuggestions and wraps the cursor in
 * FilterResults. Filter then calls publishResults on the UI thread, which swaps the new cursor
 * into the adapter. convertResultToString turns a chosen row back into text through the same
 * adapter.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends android.widget.Filter {

    public SuggestionsCursorAdapter adapter;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object resultValue) {
        SuggestionsCursorAdapter cursorAdapter = this.adapter;
        return cursorAdapter.convertToString((Cursor) resultValue);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        // The adapter must be a SearchSuggestions, or this cast throws ClassCastException.
        SearchSuggestions localSearchSuggestions = (SearchSuggestions) adapter;
        View view = localSearchSuggestions.view;
         String text = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;
        // No query runs while the view or its window is hidden; the results are then empty and
        // publishResults keeps the old cursor.
        if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
            try {
                Cursor raw = localSearchSuggestions.runQuery(localSearchSuggestions.searchable, text);
                if (raw != null) {
                    cursor = raw;
                    raw.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                // cursor is set only after runQuery returns, so it is non-null here only when
                // getCount threw, and that cursor is closed.
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        SuggestionsCursorAdapter cursorAdapter = this.adapter;
        Cursor cursor = cursorAdapter.cursor;
        Object newCursor = results.values;
        // A null result or the adapter's current cursor leaves the adapter unchanged.
        if (newCursor != null && newCursor != cursor) {
            cursorAdapter.changeCursor((Cursor) newCursor);
        }
    }
}
