// Stands in for CameraX's CameraCaptureResult (obfuscated).
package unnamed;

public interface CameraCaptureResult {
}
