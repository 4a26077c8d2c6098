// Stands in for Compose UI's text input service on Android (renamed): the view, its lazy input method manager and state.
package unnamed;

import android.view.View;

public final class InputSessionHolder {
    public final View view;
    public final LazyValue imeManager;
    /** The soft keyboard controller, or (for listener holders) the disposable listeners by key. */
    public Object state;

    public InputSessionHolder(View view, LazyValue imeManager) {
        this.view = view;
        this.imeManager = imeManager;
    }
}
