// Stands in for CameraX's OpenGL renderer (renamed): draws the camera texture into the output surfaces on its GL thread.
package unnamed;

import android.view.Surface;

public abstract class TextureRenderer {
    public boolean initialized;
    public Thread glThread;
    /** The external texture camera frames arrive in. */
    public int textureId;

    public abstract void addOutputSurface(Surface surface);

    public abstract void removeOutputSurface(Surface surface);
}
