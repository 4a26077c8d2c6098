// Stands in for camera2-pipe's extension capture callback (renamed): camera2's CameraExtensionSession.ExtensionCaptureCallback.
package unnamed;

import android.hardware.camera2.CameraExtensionSession;

public abstract class ExtensionStateListener extends CameraExtensionSession.ExtensionCaptureCallback {
}
