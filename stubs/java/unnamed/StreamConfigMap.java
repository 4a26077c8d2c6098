// Stands in for CameraX's StreamConfigurationMapCompat (renamed): the camera's output formats and sizes.
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

public final class StreamConfigMap {
    public final StreamConfigurationMap map;

    public StreamConfigMap(StreamConfigurationMap map) {
        this.map = map;
    }
}
