// Stands in for AndroidX's ViewTreeSavedStateRegistryOwner lookup (renamed).
package unnamed;

import android.view.View;

import com.selvoto.keyboard.R;

public final class SavedStateHelpers {
    public static StateRegistryOwner findSavedStateRegistryOwner(View view) {
        return (StateRegistryOwner) CommonHelpers.findViewTreeTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
