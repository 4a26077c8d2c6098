// Stands in for camera2-pipe's CameraId text form (renamed).
package unnamed;

public final class CameraIds {
    public static String format(String cameraId) {
        return "CameraId-" + cameraId;
    }
}
