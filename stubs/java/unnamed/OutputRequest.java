// Stands in for CameraX's SurfaceRequest as a processor's input (renamed): the size and facing wanted and where to hand the surface.
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public abstract class OutputRequest {
    public final Size resolution;
    public final boolean frontFacing;

    protected OutputRequest(Size resolution, boolean frontFacing) {
        this.resolution = resolution;
        this.frontFacing = frontFacing;
    }

    /** listener hears (on executor) each new transformation info of the request. */
    public abstract void setInfoListener(Executor executor, ValueConsumer listener);

    /** onReleased hears (on executor) when the camera is done with surface. */
    public abstract void provideSurface(Surface surface, Executor executor, ValueConsumer onReleased);
}
