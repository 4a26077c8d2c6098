// Stands in for Compose foundation's platform magnifier over android.widget.Magnifier (renamed).
package unnamed;

import android.widget.Magnifier;

public final class AndroidMagnifier implements MagnifierHandle {
    public final Magnifier magnifier;

    public AndroidMagnifier(Magnifier magnifier) {
        this.magnifier = magnifier;
    }
}
