// Stands in for Compose foundation's background modifier: fills the content's bounds, or a shape's outline in them, with a colour.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;


public final class Backgrounds {
    // shape: null for a plain rectangle.
    public static ComposeModifier background(ComposeModifier modifier, long color, UiShape shape) {
        return modifier.then(new Element(color, shape));
    }

    static final class Element extends NodeElement {
        final long color;
        final UiShape shape;

        Element(long color, UiShape shape) {
            this.color = color;
            this.shape = shape;
        }

        @Override
        public BaseNode create() {
            return holding(new Node());
        }

        @Override
        protected Object[] values() {
            return new Object[]{color, shape};
        }
    }

    static final class Node extends BaseNode<Element> {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas, int width, int height) {
            paint.setColor(ColorValue.toArgb(element.color));
            if (element.shape == null) {
                canvas.drawRect(0, 0, width, height, paint);
            } else {
                canvas.drawPath(element.shape.outline(width, height, node.measureScope().getDensity()), paint);
            }
        }
    }
}
