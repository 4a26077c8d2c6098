// Stands in for Compose UI's Android text toolbar (renamed): the view it shows a floating action mode over.
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class ActionModeHolder {
    public final View view;
    /** The shown action mode; null while none is shown. */
    public ActionMode actionMode;

    public ActionModeHolder(View view) {
        this.view = view;
    }

    /** Lays the shown action mode out again over the view's current content. */
    public void render() {
        if (actionMode != null) {
            actionMode.invalidateContentRect();
        }
    }
}
