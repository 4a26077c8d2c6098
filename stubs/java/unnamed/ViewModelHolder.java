// Stands in for CameraX's dual surface processor (renamed): renders front and back camera textures into its outputs.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;

public abstract class ViewModelHolder extends ViewModelOwner<DualTextureRenderer> {
    public SurfaceTexture frontTexture;
    public SurfaceTexture backTexture;

    protected ViewModelHolder(Handler glHandler, DualTextureRenderer renderer, RangeTarget target) {
        super(glHandler, renderer, target);
    }
}
