// Stands in for Compose foundation's BorderStroke: an outline's width in dp and the brush it is drawn with.
package unnamed;

public final class SurfaceStyle {
    public final float width;
    public final SolidFill brush;

    public SurfaceStyle(float width, SolidFill brush) {
        this.width = width;
        this.brush = brush;
    }
}
