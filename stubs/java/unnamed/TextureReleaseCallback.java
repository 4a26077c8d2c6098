// Stands in for CameraX's dual processor input-release lambda (renamed): frees one camera's input texture and surface.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureReleaseCallback implements ValueConsumer {
    public final ViewModelHolder holder;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureReleaseCallback(ViewModelHolder holder, SurfaceTexture texture, Surface surface) {
        this.holder = holder;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        surface.release();
        texture.release();
        if (holder.frontTexture == texture) {
            holder.frontTexture = null;
        } else if (holder.backTexture == texture) {
            holder.backTexture = null;
        }
        holder.inputSurfaceCount--;
    }
}
