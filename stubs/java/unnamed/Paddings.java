// Stands in for Compose foundation's padding modifiers: space in dp around the content, start and end following the direction.
package unnamed;

public final class Paddings {
    public static ComposeModifier padding(ComposeModifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new Element(start, top, end, bottom));
    }

    public static ComposeModifier paddingSymmetric(ComposeModifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    // defaults: bit 0 leaves horizontal at 0, bit 1 vertical.
    public static ComposeModifier paddingSymmetric(ComposeModifier modifier, float horizontal, float vertical, int defaults) {
        return paddingSymmetric(modifier, (defaults & 1) != 0 ? 0f : horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }

    /** A scaffold's content padding, read as each measure runs. */
    public static ComposeModifier padding(ComposeModifier modifier, ScaffoldInsetsState values) {
        return modifier.then(new ValuesElement(values));
    }

    static final class ValuesElement extends NodeElement {
        final ScaffoldInsetsState values;

        ValuesElement(ScaffoldInsetsState values) {
            this.values = values;
        }

        @Override
        public BaseNode create() {
            return holding(new ValuesNode());
        }

        @Override
        protected Object[] values() {
            return new Object[]{values};
        }
    }

    static final class ValuesNode extends MeasureNode<ValuesElement> {
        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            ScaffoldInsetsState values = element.values;
            Node fixed = new Node();
            fixed.element = new Element(values.get(0), values.get(1), values.get(2), values.get(3));
            return fixed.measure(scope, measurable, c);
        }
    }

    /** windowInsetsPadding: the space insets take at each edge (pixels, read while measuring) around the content. */
    public static ComposeModifier windowInsetsPadding(ComposeModifier modifier, InsetsSpec insets) {
        return modifier.then(new InsetsElement(insets));
    }

    static final class InsetsElement extends NodeElement {
        final InsetsSpec insets;

        InsetsElement(InsetsSpec insets) {
            this.insets = insets;
        }

        @Override
        public BaseNode create() {
            return holding(new InsetsNode());
        }

        @Override
        protected Object[] values() {
            return new Object[]{insets};
        }
    }

    static final class InsetsNode extends MeasureNode<InsetsElement> {
        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            InsetsSpec insets = element.insets;
            int left = insets.getLeft();
            int top = insets.getTop();
            int horizontal = left + insets.getRight();
            int vertical = top + insets.getBottom();
            Placeable inner = measurable.measure(ConstraintsOps.inset(c, horizontal, vertical));
            return scope.layout(ConstraintsOps.constrainWidth(c, inner.width + horizontal), ConstraintsOps.constrainHeight(c, inner.height + vertical),
                    EmptyMapValue.INSTANCE, p -> {
                        ((PlacementScope) p).place(inner, left, top);
                        return Unit.INSTANCE;
                    });
        }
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
            return holding(new Node());
        }

        @Override
        protected Object[] values() {
            return new Object[]{start, top, end, bottom};
        }
    }

    static final class Node extends MeasureNode<Element> {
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
