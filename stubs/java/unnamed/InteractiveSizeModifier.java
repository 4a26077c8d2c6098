// Stands in for Compose Material3's minimumInteractiveComponentSize: grows the content to at least 48 dp each way, centring it.
package unnamed;

public final class InteractiveSizeModifier extends NodeElement {
    public static final InteractiveSizeModifier INSTANCE = new InteractiveSizeModifier();
    /**
     * The minimum is fixed at 48 dp here, while Material3 reads
     * LocalMinimumInteractiveComponentSize, which can change the minimum or turn it off.
     */
    private static final float MIN_SIZE = 48f;

    private InteractiveSizeModifier() {
    }

    @Override
    public BaseNode create() {
        return new Node();
    }

    static final class Node extends MeasureNode {
        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            Placeable inner = measurable.measure(c);
            int min = scope.roundToPx(MIN_SIZE);
            int width = ConstraintsOps.constrainWidth(c, Math.max(inner.width, min));
            int height = ConstraintsOps.constrainHeight(c, Math.max(inner.height, min));
            return scope.layout(width, height, EmptyMapValue.INSTANCE, p -> {
                ((PlacementScope) p).place(inner, (width - inner.width) / 2, (height - inner.height) / 2);
                return Unit.INSTANCE;
            });
        }
    }
}
