// Stands in for CameraX's default processor input-release lambda (renamed): frees the input texture and surface.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * On any result, frees the texture and surface and lowers the owner's input count.
 */
public final class SurfaceReleaseCallback implements ValueConsumer {
    public final ViewModelOwner owner;
    public final OutputRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseCallback(ViewModelOwner owner, OutputRequest request, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        surface.release();
        texture.release();
        owner.inputSurfaceCount--;
    }
}
