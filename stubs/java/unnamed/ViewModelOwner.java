// Stands in for CameraX's default surface processor (renamed): renders the camera texture into its outputs on the GL thread; R is its renderer's type.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewModelOwner<R extends TextureRenderer> implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler glHandler;
    public final GlExecutor glExecutor;
    public final R renderer;
    /** Takes the dynamic range the processor renders in. */
    public final RangeTarget target;
    public final Map<Closeable2, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;
    public boolean active;
    /** Set when outputs must be redrawn on the next update. */
    public boolean invalidated;

    protected ViewModelOwner(Handler glHandler, R renderer, RangeTarget target) {
        this.glHandler = glHandler;
        this.glExecutor = new GlExecutor(glHandler);
        this.renderer = renderer;
        this.target = target;
    }

    public abstract void update();
}
