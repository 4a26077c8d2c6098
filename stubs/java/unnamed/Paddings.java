// Stands in for Compose foundation's padding modifiers: space in dp around the content, start and end following the direction.
package unnamed;

public final class Paddings {
    public static ComposeModifier padding(ComposeModifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new Element(start, top, end, bottom));
    }

    public static ComposeModifier paddingSymmetric(ComposeModifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    static final class Element extends NodeElement {
        final float start;
        final float top;
        final float end;
        final float bottom;

        Element(float start, float top, float end, float bottom) {
            if (start < 0 || top < 0 || end < 0 || bottom < 0) {
                throw new IllegalArgumentException("Padding must be non-negative");
            }
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public BaseNode create() {
            Node node = new Node();
            update(node);
            return node;
        }

        @Override
        public void update(BaseNode node) {
            ((Node) node).element = this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Element && ((Element) o).start == start && ((Element) o).top == top && ((Element) o).end == end
                    && ((Element) o).bottom == bottom;
        }

        @Override
        public int hashCode() {
            return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
        }
    }

    static final class Node extends MeasureNode {
        Element element;

        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            int start = scope.roundToPx(element.start);
            int top = scope.roundToPx(element.top);
            int horizontal = start + scope.roundToPx(element.end);
            int vertical = top + scope.roundToPx(element.bottom);
            Placeable inner = measurable.measure(ConstraintsOps.inset(c, horizontal, vertical));
            int width = ConstraintsOps.constrainWidth(c, inner.width + horizontal);
            int height = ConstraintsOps.constrainHeight(c, inner.height + vertical);
            return scope.layout(width, height, EmptyMapValue.INSTANCE, p -> {
                ((PlacementScope) p).placeRelative(inner, start, top);
                return Unit.INSTANCE;
            });
        }
    }
}
