// Stands in for Compose UI's shadow modifier element: a shadow under the content, as deep as the elevation.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;


public final class ShadowElement extends NodeElement {
    public final float elevation;
    public final UiShape shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowElement(float elevation, UiShape shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public BaseNode create() {
        return holding(new Node());
    }

    @Override
    protected Object[] values() {
        return new Object[]{elevation, shape, clip, ambientColor, spotColor};
    }

    static final class Node extends BaseNode<ShadowElement> {
        @Override
        public void draw(Canvas canvas, int width, int height) {
            // clip is never read here, whereas Compose's shadow modifier clips the content to the
            // shape when clip is true.
            float radius = element.elevation * node.measureScope().getDensity();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ColorValue.toArgb(element.ambientColor) & 0x01FFFFFF);
            paint.setShadowLayer(radius, 0f, radius / 2f, ColorValue.toArgb(element.spotColor) & 0x40FFFFFF);
            if (element.shape == null) {
                canvas.drawRect(0, 0, width, height, paint);
            } else {
                canvas.drawPath(element.shape.outline(width, height, node.measureScope().getDensity()), paint);
            }
        }
    }
}
