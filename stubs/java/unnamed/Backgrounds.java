// Stands in for Compose foundation's background modifier: fills the content's bounds with a colour, corners rounded by a shape.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class Backgrounds {
    // shape: a RoundedShape, or anything else for a plain rectangle.
    public static ComposeModifier background(ComposeModifier modifier, long color, Object shape) {
        return modifier.then(new Element(color, shape instanceof RoundedShape ? ((RoundedShape) shape).radius : 0f));
    }

    static final class Element extends NodeElement {
        final long color;
        final float radius;

        Element(long color, float radius) {
            this.color = color;
            this.radius = radius;
        }

        @Override
        public BaseNode create() {
            Node node = new Node();
            node.element = this;
            return node;
        }

        @Override
        public void update(BaseNode node) {
            ((Node) node).element = this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Element && ((Element) o).color == color && ((Element) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(color) * 31 + Float.hashCode(radius);
        }
    }

    static final class Node extends BaseNode {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Element element;

        @Override
        public void draw(Canvas canvas, int width, int height) {
            paint.setColor(ColorValue.toArgb(element.color));
            float r = element.radius * node.measureScope().getDensity();
            canvas.drawRoundRect(0, 0, width, height, r, r, paint);
        }
    }
}
