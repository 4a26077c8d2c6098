// Stands in for camera2-pipe's RequestFailure (renamed): why the camera dropped a request (a CaptureFailure reason).
package unnamed;

public final class RequestFailure {
    private final int reason;

    public RequestFailure(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
