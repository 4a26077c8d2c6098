// Stands in for Compose runtime's DisposableEffectResult lambdas (renamed): kind 3 hides a text toolbar's action mode.
package unnamed;

import android.view.ActionMode;

public final class Effect implements VoidCallback {
    public final Object target;
    public final byte kind;

    public Effect(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 9 (a text layout store) holds nothing to release. */
    @Override
    public void call() {
        if (kind == 3) {
            ActionMode mode = ((ActionModeHolder) target).actionMode;
            if (mode != null) {
                mode.finish();
            }
        }
    }
}
