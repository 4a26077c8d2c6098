// Stands in for the camera pipeline's capture-result values (renamed) by result key.
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.Map;

public final class CaptureSnapshot {
    public final Map<CaptureResult.Key, Object> values;

    public CaptureSnapshot(Map<CaptureResult.Key, Object> values) {
        this.values = values;
    }
}
