// Stands in for camera2-pipe's CameraMetadata (renamed): a camera's characteristics.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public interface CameraInfo {
    Object get(CameraCharacteristics.Key key);
}
