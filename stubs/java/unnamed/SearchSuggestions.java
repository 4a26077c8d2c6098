// Stands in for AppCompat's SuggestionsAdapter (renamed): a search view's suggestions, queried from the searchable's provider.
package unnamed;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

public final class SearchSuggestions extends SuggestionsCursorAdapter {
    public final Context context;
    public final View view;
    public final SearchableInfo searchable;

    public SearchSuggestions(Context context, View view, SearchableInfo searchable) {
        this.context = context;
        this.view = view;
        this.searchable = searchable;
    }

    /** The suggest provider's rows for query, or null when the searchable names no provider. */
    public Cursor runQuery(SearchableInfo searchable, String query) {
        String authority = searchable == null ? null : searchable.getSuggestAuthority();
        if (authority == null) return null;
        Uri.Builder uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).query("").fragment("");
        if (searchable.getSuggestPath() != null) uri.appendEncodedPath(searchable.getSuggestPath());
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        // With a selection the query is its argument; otherwise it is the last path segment.
        if (selection != null) {
            selectionArgs = new String[]{query};
        } else {
            uri.appendPath(query);
        }
        uri.appendQueryParameter("limit", "50");
        return context.getContentResolver().query(uri.build(), null, selection, selectionArgs, null);
    }
}
