// Stands in for Compose foundation's background modifier: fills the content's bounds, or a shape's outline in them, with a colour.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Objects;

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
            return o instanceof Element && ((Element) o).color == color && Objects.equals(((Element) o).shape, shape);
        }

        @Override
        public int hashCode() {
            return Long.hashCode(color) * 31 + Objects.hashCode(shape);
        }
    }

    static final class Node extends BaseNode {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Element element;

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
