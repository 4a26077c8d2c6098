// Stands in for CameraX camera2-pipe integration's pending capture (renamed): completed when its request number is done.
package unnamed;

public final class PendingCapture {
    public final int sequence;
    public final CompletableValue result;

    public PendingCapture(int sequence, CompletableValue result) {
        this.sequence = sequence;
        this.result = result;
    }
}
