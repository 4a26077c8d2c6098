// Stands in for AndroidX's view-tree owner lookups and Kotlin helpers (renamed): values tagged on a view or its nearest tagged ancestor.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.selvoto.keyboard.R;

public final class CommonHelpers {
    /** The tag under key on view or its nearest ancestor that has one, or null. */
    public static Object findViewTreeTag(View view, int key) {
        while (view != null) {
            Object tag = view.getTag(key);
            if (tag != null) return tag;
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static LifecycleProvider findLifecycleOwner(View view) {
        return (LifecycleProvider) findViewTreeTag(view, R.id.view_tree_lifecycle_owner);
    }

    /** Kotlin's lazy(mode, initializer); every mode gets the locked implementation. */
    public static LazyValue lazy(LazyMode mode, Action initializer) {
        return new LiveStatus(initializer);
    }
}
