// Stands in for the CameraX control that holds capture callbacks (obfuscated): R removes one.
package unnamed;

import java.util.LinkedHashSet;

public final class qs {
    public final LinkedHashSet<qq> captureCallbacks = new LinkedHashSet<>();

    public void R(qq callback) {
        synchronized (captureCallbacks) {
            captureCallbacks.remove(callback);
        }
    }
}
