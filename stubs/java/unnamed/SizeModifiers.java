// Stands in for Compose foundation's size modifiers: bounds in dp (NaN where unset) kept within the incoming constraints.
package unnamed;

public final class SizeModifiers {
    public static final FillModifier FILL_WIDTH = new FillModifier(0, 1f);
    public static final FillModifier FILL_SIZE = new FillModifier(2, 1f);

    public static ComposeModifier height(ComposeModifier modifier, float height) {
        return modifier.then(new Element(Float.NaN, height, Float.NaN, height));
    }

    public static ComposeModifier width(ComposeModifier modifier, float width) {
        return modifier.then(new Element(width, Float.NaN, width, Float.NaN));
    }

    public static ComposeModifier size(ComposeModifier modifier, float width, float height) {
        return modifier.then(new Element(width, height, width, height));
    }

    public static ComposeModifier sizeIn(ComposeModifier modifier, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        return modifier.then(new Element(minWidth, minHeight, maxWidth, maxHeight));
    }

    static final class Element extends NodeElement {
        final float minWidth;
        final float minHeight;
        final float maxWidth;
        final float maxHeight;

        Element(float minWidth, float minHeight, float maxWidth, float maxHeight) {
            this.minWidth = minWidth;
            this.minHeight = minHeight;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        public BaseNode create() {
            return holding(new Node());
        }

        @Override
        protected Object[] values() {
            return new Object[]{minWidth, minHeight, maxWidth, maxHeight};
        }
    }

    static final class Node extends MeasureNode<Element> {
        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            int minW = ConstraintsOps.minWidth(c);
            int maxW = ConstraintsOps.maxWidth(c);
            int minH = ConstraintsOps.minHeight(c);
            int maxH = ConstraintsOps.maxHeight(c);
            int newMinW = bound(scope, element.minWidth, minW, minW, maxW);
            int newMaxW = Math.max(newMinW, bound(scope, element.maxWidth, maxW, minW, maxW));
            int newMinH = bound(scope, element.minHeight, minH, minH, maxH);
            int newMaxH = Math.max(newMinH, bound(scope, element.maxHeight, maxH, minH, maxH));
            Placeable inner = measurable.measure(ConstraintsOps.create(newMinW, newMaxW, newMinH, newMaxH));
            return scope.layout(inner.width, inner.height, EmptyMapValue.INSTANCE, p -> {
                ((PlacementScope) p).place(inner, 0, 0);
                return Unit.INSTANCE;
            });
        }

        private static int bound(LayoutScope scope, float dp, int unset, int min, int max) {
            return Float.isNaN(dp) ? unset : Math.max(min, Math.min(max, scope.roundToPx(dp)));
        }
    }

    /** Exactly size dp each way whatever the constraints say; where they are tighter the content is centred in them. */
    public static ComposeModifier requiredSize(ComposeModifier modifier, float size) {
        return modifier.then(new Required(size));
    }

    /** The content at its own size, up to the maximum; where the minimum is larger it is centred in it. */
    public static ComposeModifier wrapContentSize(ComposeModifier modifier) {
        // The content is always centred and never measured past the maximum here, whereas
        // Compose's wrapContentSize takes an alignment (centre by default) and an unbounded flag.
        return modifier.then(new Required(Float.NaN));
    }

    /** width(IntrinsicSize.Max): as wide as the content's maximum intrinsic width, kept within the constraints. */
    public static ComposeModifier widthMaxIntrinsic(ComposeModifier modifier) {
        return modifier.then(new IntrinsicWidth());
    }

    static final class IntrinsicWidth extends NodeElement {
        @Override
        public BaseNode create() {
            return new MeasureNode() {
                @Override
                public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
                    int width = ConstraintsOps.constrainWidth(c, measurable.maxIntrinsicWidth(ConstraintsOps.maxHeight(c)));
                    Placeable inner = measurable.measure(ConstraintsOps.create(width, width, ConstraintsOps.minHeight(c), ConstraintsOps.maxHeight(c)));
                    return scope.layout(inner.width, inner.height, EmptyMapValue.INSTANCE, p -> {
                        ((PlacementScope) p).place(inner, 0, 0);
                        return Unit.INSTANCE;
                    });
                }
            };
        }

        @Override
        protected Object[] values() {
            return new Object[]{};
        }
    }

    // size NaN wraps the content.
    static final class Required extends NodeElement {
        final float size;

        Required(float size) {
            this.size = size;
        }

        @Override
        public BaseNode create() {
            return holding(new RequiredNode());
        }

        @Override
        protected Object[] values() {
            return new Object[]{size};
        }
    }

    static final class RequiredNode extends MeasureNode<Required> {
        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            Placeable inner;
            if (Float.isNaN(element.size)) {
                inner = measurable.measure(ConstraintsOps.create(0, ConstraintsOps.maxWidth(c), 0, ConstraintsOps.maxHeight(c)));
            } else {
                int px = scope.roundToPx(element.size);
                inner = measurable.measure(ConstraintsOps.fixed(px, px));
            }
            int width = ConstraintsOps.constrainWidth(c, inner.width);
            int height = ConstraintsOps.constrainHeight(c, inner.height);
            return scope.layout(width, height, EmptyMapValue.INSTANCE, p -> {
                ((PlacementScope) p).place(inner, (width - inner.width) / 2, (height - inner.height) / 2);
                return Unit.INSTANCE;
            });
        }
    }
}
