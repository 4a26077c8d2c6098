/*
 * Measure node that measures its single child and reports a size, animating toward the child's
 * size when a SizeAnimator is set. In a lookahead pass it reports the child's size directly and
 * keeps that placeable and size for firstCallback; in the main pass it keeps them for
 * secondCallback. lastValue holds the last main-pass size, and onReset returns it to the no-size
 * value.
 */
package unnamed;

public final class ScrollOffsetMeasure extends MeasureNode {
    public final PlaceCallback firstCallback;
    public final PlaceCallback secondCallback;
    public long lastValue;
    public Placeable startPosition;
    public long committedOffset;
    public SizeAnimator animator;
    public MutableValue offsetState;
    public SizeChangeListener listener;
    public long otherOffset;
    public Placeable endPosition;

    public ScrollOffsetMeasure(SizeAnimator animator2, MutableValue state, SizeChangeListener onUpdated) {
        super((byte) 1);
        animator = animator2;
        offsetState = state;
        listener = onUpdated;
        firstCallback = new PlaceCallback(this, (byte) 1);
        secondCallback = new PlaceCallback(this, (byte) 0);
        // width and height both packed as Integer.MIN_VALUE: no size yet
        lastValue = -9223372034707292160L;
    }

    @Override
    public final void onReset() {
        lastValue = -9223372034707292160L;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, LayoutChild measurable, long constraints) {
        Placeable lookAheadPlaceable = measurable.measure(constraints);
        long int32Pair;
        if (scope.isLookingAhead()) {
            // Sizes are packed with width in the high 32 bits and height in the low 32 bits;
            // masking the height keeps its sign bits out of the width. Example: 100 × 50 packs to
            // (100 << 32) | 50 and unpacks to 100 and 50 below.
            int32Pair = (long) lookAheadPlaceable.width << 32 | lookAheadPlaceable.height & 0xffffffffL;
        } else {
            SizeAnimator sizeAnimator = this.animator;
            int width = lookAheadPlaceable.width;
            if (sizeAnimator == null) {
                int32Pair = (long) width << 32 | lookAheadPlaceable.height & 0xffffffffL;
                lastValue = int32Pair;
            } else {
                long targetSize = lookAheadPlaceable.height & 0xffffffffL | (long) width << 32;
                // The animator gets two SizeTarget objects built on the same target size, and its
                // current value, not the target, becomes the reported size.
                AnimatedValue animated = sizeAnimator.animate(new SizeTarget(this, targetSize, (byte) 0), null, null, new SizeTarget(this, targetSize, (byte) 1));
                int32Pair = ((IntSize) animated.getValue()).packedValue;
                lastValue = ((IntSize) animated.getValue()).packedValue;
            }
        }
        // Lookahead results never touch lastValue; only the main pass records it.
        if (scope.isLookingAhead()) {
            startPosition = lookAheadPlaceable;
            committedOffset = int32Pair;
            return scope.layout((int) (int32Pair >> 32), (int) (int32Pair & 4294967295L), EmptyMapValue.INSTANCE, firstCallback);
        }
        endPosition = lookAheadPlaceable;
        otherOffset = int32Pair;
        return scope.layout((int) (int32Pair >> 32), (int) (int32Pair & 4294967295L), EmptyMapValue.INSTANCE, secondCallback);
    }
}
