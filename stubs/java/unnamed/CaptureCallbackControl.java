// Stands in for the CameraX control that holds capture callbacks (obfuscated): removeCaptureCallback removes one.
package unnamed;

import java.util.LinkedHashSet;

public final class CaptureCallbackControl {
    public final LinkedHashSet<CameraCaptureCallback> captureCallbacks = new LinkedHashSet<>();

    public void removeCaptureCallback(CameraCaptureCallback callback) {
        synchronized (captureCallbacks) {
            captureCallbacks.remove(callback);
        }
    }
}
