// Stands in for camera2-pipe's camera quirks (renamed).
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

public final class CameraInfoChecks {
    /** A camera without BACKWARD_COMPATIBLE (such as a depth-only one) is left out of stream sorting. */
    public static boolean isExcluded(CameraInfo camera) {
        int[] capabilities = (int[]) camera.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities == null) return false;
        for (int capability : capabilities) {
            if (capability == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) return false;
        }
        return true;
    }
}
