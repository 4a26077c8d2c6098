/*
 * Clears target on the first completed capture and then removes itself from owner, so it acts once
 * however many captures follow.
 */
package unnamed;

public final class DelayedCallback extends CameraCaptureCallback {

    public final ListenerState target;

    public final CaptureCallbackControl this_owner;

    public DelayedCallback(ListenerState target, CaptureCallbackControl owner) {
        this.target = target;
        this_owner = owner;
    }

    @Override
    public final void onCaptureCompleted(int index, CameraCaptureResult value) {
        this.target.set(null);
        ((CaptureCallbackControl) this.this_owner).removeCaptureCallback(this);
    }
}
