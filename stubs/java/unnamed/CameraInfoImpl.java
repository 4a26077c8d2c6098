// Stands in for camera2-pipe's camera2 CameraMetadata (renamed); the stand-in camera's characteristics are given as a map.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Map;

public final class CameraInfoImpl implements CameraInfo {
    private final Map<CameraCharacteristics.Key, Object> values;

    public CameraInfoImpl(Map<CameraCharacteristics.Key, Object> values) {
        this.values = values;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        return values.get(key);
    }
}
