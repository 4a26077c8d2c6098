// Stands in for CameraX's CameraCaptureCallback (obfuscated): b is called when a capture completes; nothing by default.
package unnamed;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
    }
}
