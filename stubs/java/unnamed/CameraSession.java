// Stands in for camera2-pipe's camera session manager (renamed); the stand-in camera opens no device, so it holds nothing yet.
package unnamed;

public final class CameraSession {
}
