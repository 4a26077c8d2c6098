// Stands in for camera2-pipe's AndroidFrameMetadata (renamed): a frame's camera2 CaptureResult.
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class CaptureResultHolder {
    public final CaptureResult result;

    public CaptureResultHolder(CaptureResult result) {
        this.result = result;
    }
}
