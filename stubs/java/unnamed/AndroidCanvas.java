// Stands in for Compose UI's Canvas (renamed): draws on an Android canvas.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class AndroidCanvas {
    public final Canvas canvas;

    public AndroidCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    /** drawImage at the origin. */
    public void drawImage(ImageBitmap image, Paint paint) {
        canvas.drawBitmap(image.bitmap, 0f, 0f, paint);
    }

    /** drawRect. */
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /** drawRoundRect with corner radii rx, ry. */
    public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
        canvas.drawRoundRect(left, top, right, bottom, rx, ry, paint);
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }
}
