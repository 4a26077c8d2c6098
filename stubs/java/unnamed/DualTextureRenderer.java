// Stands in for CameraX's dual-camera OpenGL renderer (renamed): one texture for each of the front and back cameras.
package unnamed;

public abstract class DualTextureRenderer extends TextureRenderer {
    public int frontTextureId;
    public int backTextureId;
}
