// Stands in for CameraX's SurfaceView preview implementation (renamed): the SurfaceView and its holder callback.
package unnamed;

import android.view.SurfaceView;

public final class SurfaceViewProvider {
    public final SurfaceView surfaceView;
    public final SurfaceCallback surfaceCallback;

    public SurfaceViewProvider(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceCallback = new SurfaceCallback(this);
        surfaceView.getHolder().addCallback(surfaceCallback);
    }
}
