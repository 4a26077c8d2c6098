// Stands in for Compose UI's text toolbar menu callback (renamed): builds, updates and answers the floating menu.
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public interface ToolbarCallback {
    boolean onCreate(ActionMode mode, Menu menu);

    boolean onPrepare(ActionMode mode, Menu menu);

    boolean onItemClicked(ActionMode mode, MenuItem item);

    void onDestroy();

    /** Fills outRect with the area the toolbar must not cover. */
    void getContentRect(Rect outRect);
}
