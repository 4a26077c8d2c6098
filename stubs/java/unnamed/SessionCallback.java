// Stands in for camera2-pipe's Request.Listener (renamed): told of a request's frame results, completion or failure.
package unnamed;

public interface SessionCallback {
    default void onCaptureResult(RequestMetadata request, long frameNumber, FrameInfo frame) {
    }

    default void onCaptureCompleted(RequestMetadata request, long frameNumber, FrameInfo frame) {
    }

    default void onCaptureFailed(RequestMetadata request, long frameNumber, RequestFailure failure) {
    }
}
