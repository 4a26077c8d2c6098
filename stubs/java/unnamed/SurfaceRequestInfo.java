// Stands in for CameraX's SurfaceRequest (renamed): the camera's ask for a surface of a given size.
package unnamed;

import android.util.Size;
import android.view.Surface;

public abstract class SurfaceRequestInfo {
    public final Size resolution;
    /** Settled when the request is done with, provided or not. */
    public final ResultCompleter completer;

    protected SurfaceRequestInfo(Size resolution, ResultCompleter completer) {
        this.resolution = resolution;
        this.completer = completer;
    }

    public abstract void provideSurface(Surface surface);

    public abstract boolean willNotProvideSurface();
}
