/*
 * Settles capture requests tracked by a CaptureController as camera results arrive. Each callback
 * reads the request's number tag and, under the controller lock, settles every pending capture at
 * the front of the deque whose sequence is at or below it. The in-flight count drops by one per
 * capture. Completions succeed with Unit; failures fail with one shared Throwable.
 */
package unnamed;

public final class CaptureCallback implements SessionCallback {
    public final CaptureController controller;

    public CaptureCallback(CaptureController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCaptureCompleted(RequestMetadata request, long frameNumber, FrameInfo info) {
        // With nothing in flight, or a request without a number tag, the callback does nothing.
        if (controller.inFlight.count != 0) {
            Number number = (Integer) request.get(MetadataKeys.REQUEST_NUMBER);
            if (number != null) {
                CaptureController controller = this.controller;
                int intValue = number.intValue();
                synchronized (controller.lock) {
                    // The loop stops at the first larger sequence, so the deque must be in
                    // ascending order; e.g. sequences 3, 4, 7 with number 5 settle 3 and 4 and
                    // keep 7.
                    RequestDeque pending = controller.pending;
                    // Complete every pending capture up to and including this request.
                    while (!pending.isEmpty() && ((PendingCapture) pending.first()).sequence <= intValue) {
                        ((PendingCapture) pending.first()).result.complete(Unit.INSTANCE);
                        CollectionAdders.removeFirst(pending);
                        this.controller.inFlight.decrement();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onCaptureFailed(RequestMetadata request, long frameNumber, RequestFailure failure) {
        if (controller.inFlight.count != 0) {
            Number number = (Integer) request.get(MetadataKeys.REQUEST_NUMBER);
            if (number != null) {
                CaptureController controller = this.controller;
                int intValue = number.intValue();
                synchronized (controller.lock) {
                    RequestDeque pending = controller.pending;
                    // The message carries failure.getReason(), e.g. reason 1 ends with
                    // "CaptureFailure.reason = 1".
                    String message = "Failed in framework level".concat(" with CaptureFailure.reason = " + failure.getReason());
                    Throwable error = new Throwable(message);
                    while (!pending.isEmpty() && ((PendingCapture) pending.first()).sequence <= intValue) {
                        ((PendingCapture) pending.first()).result.completeExceptionally(error);
                        CollectionAdders.removeFirst(pending);
                        this.controller.inFlight.decrement();
                    }
                }
                return;
            }
        }
    }
}
