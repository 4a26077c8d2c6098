// Stands in for Compose UI's Painter (renamed): something drawn into given bounds, with a size of its own.
package unnamed;

import android.graphics.Canvas;

public interface PainterSource {
    /** The painter's own size: width and height as floats packed in a long. */
    long intrinsicSize();

    void draw(Canvas canvas, int width, int height, float alpha, TintFilter colorFilter);
}
