// Stands in for Compose UI's DrawScope as the stand-in's draw callbacks see it: the Android canvas, the size in px and the density.
package unnamed;

import android.graphics.Canvas;

public final class DrawArea {
    public final Canvas canvas;
    public final int width;
    public final int height;
    public final float density;

    public DrawArea(Canvas canvas, int width, int height, float density) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
    }
}
