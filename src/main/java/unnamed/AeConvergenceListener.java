/*
 * Watches camera capture results and completes the target with 0 once auto-exposure has settled
 * and no exposure compensation is applied.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class AeConvergenceListener implements SessionCallback {
   public final CompletableValue target;

   public AeConvergenceListener(CompletableValue target) {
      this.target = target;
   }

   @Override
   public final void onCaptureResult(RequestMetadata session, long frameNumber, FrameInfo frame) {
      Integer zero = 0;
      CaptureResultHolder holder = (CaptureResultHolder) frame.snapshot;
      CaptureResult.Key<Integer> stateKey = CaptureResult.CONTROL_AE_STATE;
      Integer aeState = holder.result.get(stateKey);
      CaptureResult.Key<Integer> compensationKey = CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION;
      Integer compensation = holder.result.get(compensationKey);
      Completable sink = this.target;
      if (aeState != null && compensation != null) {
         int state = aeState;
         // States 2, 3 and 4 are camera2's CONVERGED, LOCKED and FLASH_REQUIRED. Any other state,
         // or a nonzero compensation, leaves the target pending for a later frame.
         if ((state == 2 || state == 3 || state == 4) && compensation.intValue() == 0) {
            sink.complete(zero);
            return;
         }
      } else if (compensation != null && compensation.intValue() == 0) {
         // Reached only when the result has no AE state. Zero compensation alone is then enough to
         // complete.
         sink.complete(zero);
      }
   }
}
