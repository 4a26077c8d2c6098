// Stands in for CameraX's CameraState type (renamed): the states a camera reports (Error among them).
package unnamed;

public interface CameraScreenState {
}
