// Stands in for activity-compose's default content layout parameters (renamed).
package unnamed;

import android.view.ViewGroup;

public final class ContentDefaults {
    /** The composed content fills the activity's content frame. */
    public static final ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}
