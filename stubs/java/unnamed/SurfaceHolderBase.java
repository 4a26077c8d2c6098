// Stands in for CameraX's DeferrableSurface (renamed): a surface of a format and size, provided when asked for.
package unnamed;

import android.util.Size;

public abstract class SurfaceHolderBase {
    public final int format;
    public final Size size;

    protected SurfaceHolderBase(int format, Size size) {
        this.format = format;
        this.size = size;
    }

    /** The future of the surface. */
    public abstract ListenableFuture createOutput();
}
