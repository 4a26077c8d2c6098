// Stands in for CameraX's CameraCaptureCallback (obfuscated): onCaptureCompleted hears a completed capture; nothing by default.
package unnamed;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
    }
}
