// Stands in for the CameraX control that holds capture callbacks (obfuscated): R removes one.
package unnamed;

import java.util.LinkedHashSet;

public final class CaptureCallbackControl {
    public final LinkedHashSet<CameraCaptureCallback> captureCallbacks = new LinkedHashSet<>();

    public void R(CameraCaptureCallback callback) {
        synchronized (captureCallbacks) {
            captureCallbacks.remove(callback);
        }
    }
}
