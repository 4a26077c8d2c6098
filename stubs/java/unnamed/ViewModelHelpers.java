// Stands in for AndroidX's ViewTreeViewModelStoreOwner lookup (renamed).
package unnamed;

import android.view.View;

import com.selvoto.keyboard.R;

public final class ViewModelHelpers {
    public static ViewModelStoreOwner findViewModelStoreOwner(View view) {
        return (ViewModelStoreOwner) CommonHelpers.findViewTreeTag(view, R.id.view_tree_view_model_store_owner);
    }
}
