// Stands in for camera2-pipe's FrameInfo (renamed): one finished frame's result.
package unnamed;

public final class FrameInfo {
    public final CaptureResultHolder snapshot;

    public FrameInfo(CaptureResultHolder snapshot) {
        this.snapshot = snapshot;
    }
}
