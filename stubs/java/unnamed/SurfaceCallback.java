// Stands in for CameraX's SurfaceView holder callback (renamed): hands the surface to a request once it has the wanted size.
package unnamed;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final SurfaceViewProvider owner;
    public SurfaceRequestInfo request;
    /** Told to stop when the provided surface goes away. */
    public Stoppable listener;
    public Size targetSize;
    public Size currentSize;
    /** Whether the current request has been given the surface. */
    public boolean surfaceSet;
    /** Set when the surface went away while a request held it. */
    public boolean detached;

    public SurfaceCallback(SurfaceViewProvider owner) {
        this.owner = owner;
    }

    /** Declines the request that is still waiting for a surface. */
    public void cancelPending() {
        if (request != null && !surfaceSet) {
            request.willNotProvideSurface();
            request = null;
        }
    }

    /** Gives the surface to the request when it exists at the target size; true if it did. */
    public boolean tryToComplete() {
        Surface surface = owner.surfaceView.getHolder().getSurface();
        if (surfaceSet || request == null || targetSize == null || !targetSize.equals(currentSize) || !surface.isValid()) {
            return false;
        }
        surfaceSet = true;
        request.provideSurface(surface);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        currentSize = new Size(width, height);
        tryToComplete();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceSet) {
            detached = true;
            if (listener != null) {
                listener.stop();
            }
        } else {
            cancelPending();
        }
        surfaceSet = false;
        currentSize = null;
    }
}
