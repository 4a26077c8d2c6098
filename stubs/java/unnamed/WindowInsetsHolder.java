// Stands in for Compose foundation's WindowInsetsHolder: one view's window insets as states, kept current while read.
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsHolder {
    public static final WeakHashMap<View, WindowInsetsHolder> INSTANCES = new WeakHashMap<>();

    /** The system bars. */
    public final Tracked primaryInsets = new Tracked();
    /** The display cutout. */
    public final Tracked secondaryInsets = new Tracked();
    private int accessors;

    public WindowInsetsHolder(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets != null) {
            update(insets);
        }
    }

    /** The first reader starts listening to view's insets. */
    public void incrementAccessors(View view) {
        if (accessors++ == 0) {
            // Layouts read the insets while measuring, so new values ask for a new layout pass.
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                update(insets);
                v.requestLayout();
                return insets;
            });
            view.requestApplyInsets();
        }
    }

    /** The last reader leaving stops listening. */
    public void decrementAccessors(View view) {
        if (--accessors == 0) {
            view.setOnApplyWindowInsetsListener(null);
        }
    }

    private void update(WindowInsets insets) {
        primaryInsets.set(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        DisplayCutout cutout = Build.VERSION.SDK_INT >= 28 ? insets.getDisplayCutout() : null;
        secondaryInsets.set(cutout == null ? new Rect() : new Rect(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                cutout.getSafeInsetRight(), cutout.getSafeInsetBottom()));
    }

    /** Insets whose readers recompose when new values arrive. */
    public static final class Tracked implements InsetsSpec {
        private final MutableState edges = new MutableState(new Rect());

        void set(Rect value) {
            edges.setValue(value);
        }

        private Rect edges() {
            return (Rect) edges.getValue();
        }

        @Override
        public int getLeft() {
            return edges().left;
        }

        @Override
        public int getTop() {
            return edges().top;
        }

        @Override
        public int getRight() {
            return edges().right;
        }

        @Override
        public int getBottom() {
            return edges().bottom;
        }
    }
}
