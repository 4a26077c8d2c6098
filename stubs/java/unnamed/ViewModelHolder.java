// Stands in for CameraX's dual surface processor (renamed): renders front and back camera textures into its outputs.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewModelHolder implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler glHandler;
    public final GlExecutor glExecutor;
    public final DualTextureRenderer renderer;
    /** Takes the dynamic range the processor renders in. */
    public final RangeTarget target;
    public final Map<Closeable2, Surface> outputSurfaces = new LinkedHashMap<>();
    public SurfaceTexture frontTexture;
    public SurfaceTexture backTexture;
    public int inputSurfaceCount;
    public boolean active;
    /** Set when outputs must be redrawn on the next update. */
    public boolean invalidated;

    protected ViewModelHolder(Handler glHandler, DualTextureRenderer renderer, RangeTarget target) {
        this.glHandler = glHandler;
        this.glExecutor = new GlExecutor(glHandler);
        this.renderer = renderer;
        this.target = target;
    }

    public abstract void update();
}
