// Stands in for CameraX's CameraCaptureCallback (obfuscated): b is called when a capture completes; nothing by default.
package unnamed;

public abstract class qq {
    public void b(int captureConfigId, wq result) {
    }
}
