// Stands in for camera2-pipe's extension session state callback (renamed): camera2's CameraExtensionSession.StateCallback.
package unnamed;

import android.hardware.camera2.CameraExtensionSession;

public abstract class SessionStateListener extends CameraExtensionSession.StateCallback {
}
