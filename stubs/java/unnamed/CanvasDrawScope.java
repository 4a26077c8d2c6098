// Stands in for Compose UI's CanvasDrawScope (renamed): draws on its DrawState's canvas with paints made from a brush and a style.
package unnamed;

import android.graphics.Paint;

public final class CanvasDrawScope {
    public final DrawState drawState;

    public CanvasDrawScope(DrawState state) {
        this.drawState = state;
    }

    /** The drawing's size, a packed float pair. */
    public long getSize() {
        return drawState.getSize();
    }

    /** A paint for brush (none: black), style, alpha and colour filter; blend mode and filter quality stay Android's defaults. */
    public Paint configurePaint(Brush brush, DrawStyle style, float alpha, ComposeColorFilter colorFilter, int blendMode, int filterQuality) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(alpha * (brush == null ? 1f : (ColorValue.toArgb(brush.color) >>> 24) / 255f),
                brush == null ? ColorValue.fromArgb(0xFF000000) : brush.color)));
        if (style instanceof Stroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((Stroke) style).width);
        }
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.filter);
        }
        return paint;
    }
}
