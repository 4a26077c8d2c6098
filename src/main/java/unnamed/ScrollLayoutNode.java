/*
 * Scrollable-container layout node that measures its single child with no limit along the scroll
 * axis and clamps its own size to the constraints. It publishes the scroll range, viewport size
 * and content size into the shared ScrollStateHolder, then places the child through
 * ScrollPlaceBlock. Intrinsic queries pass an unlimited size along the scroll axis. Semantics
 * expose a ScrollAxisRange under the key for the node's axis.
 */
package unnamed;

import java.util.Map;

public final class ScrollLayoutNode extends tj1 implements MeasuringNode, SemanticsProvider {

    public ScrollStateHolder state;
    public boolean vertical;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, LayoutChild measurable, int size) {
        // For horizontal scrolling the width given to the child is unlimited, so the child's
        // height is not shaped by the viewport width.
        if (!vertical) {
            size = Integer.MAX_VALUE;
        }
        return measurable.minIntrinsicHeight(size);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, LayoutChild measurable, int size) {
        return measurable.minIntrinsicWidth(vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final LayoutResult measure(LayoutScope layoutMeasureScope, LayoutChild measurable, long constraints) {
        // Constraints are validated for the scroll axis before the child is measured.
        ScrollChecks.checkScrollableContainerConstraints(constraints, vertical ? Axis.Vertical : Axis.Horizontal);
        int heightLimit = vertical ? Integer.MAX_VALUE : ConstraintsOps.maxHeight(constraints);
        // Min sizes drop to 0, and the maximum along the scroll axis becomes Integer.MAX_VALUE
        // while the cross axis keeps its limit.
        final Placeable placeable = measurable.measure(ConstraintsOps.copy(constraints, 0, vertical ? ConstraintsOps.maxWidth(constraints) : Integer.MAX_VALUE, 0, heightLimit, 5));
        int width = placeable.width;
        int maxWidth = ConstraintsOps.maxWidth(constraints);
        // The node takes the child's size, clamped to the constraint maxima.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = ConstraintsOps.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The hidden part of the child is the scroll range. For example, a vertical child of
        // height 1500 in a maxHeight of 600 gives height 600 and range 900.
        int scrollRange = placeable.height - height;
        int horizontalRange = placeable.width - width;
        if (!vertical) {
            scrollRange = horizontalRange;
        }
        ScrollStateHolder scrollStateHolder = state;
        IntState animatedFloat = scrollStateHolder.upperBound;
        IntState animatedFloat2 = scrollStateHolder.animated;
        // The upper bound is set first, and then the current value is clamped to it. So if the
        // range shrinks from 900 to 300 while the value is 700, the value drops to 300.
        animatedFloat.setValue(scrollRange);
        StateSnapshot snapshot = ImeUtils.getCurrentSnapshot();
        final Callback readObserver = snapshot != null ? snapshot.readObserver() : null;
        // The clamp runs with a snapshot made current by makeCurrentNonObservable. The previous
        // snapshot and read observer are restored in finally, even if get or set throws.
        StateSnapshot mutableSnapshot = StateSnapshot.makeCurrentNonObservable(snapshot);
        try {
            if (animatedFloat2.getValue() > scrollRange) {
                animatedFloat2.setValue(scrollRange);
            }
        } finally {
            StateSnapshot.restoreNonObservable(snapshot, mutableSnapshot, readObserver);
        }
        ScrollStateHolder scrollStateHolder2 = state;
        int value = vertical ? height : width;
        scrollStateHolder2.viewportSize.setValue(value);
        ScrollStateHolder scrollStateHolder3 = state;
        int value2 = vertical ? placeable.height : placeable.width;
        IntState animatedFloat3 = scrollStateHolder3.contentSize;
        animatedFloat3.setValue(value2);
        // The pending flag is cleared only after the range, viewport and content sizes have been
        // published.
        state.scrollPending.setValue(Boolean.FALSE);
        // Size is reported with no alignment lines, and placement is deferred to ScrollPlaceBlock
        // with the computed range.
        return layoutMeasureScope.layout(width, height, EmptyMapValue.INSTANCE, new ScrollPlaceBlock((byte) 2, scrollRange, this, placeable));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, LayoutChild measurable, int size) {
        return measurable.maxIntrinsicWidth(vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final void applySemantics(Map node) {
        String horizontalKey;
        String verticalKey;
        SemanticsProperties.setTraversalGroup(node);
        // Both actions hold this node, so they read its state at the time they are invoked.
        ScrollAxisRange scrollAxisRange = new ScrollAxisRange(new ScrollValueAction(this, (byte) 0), new ScrollValueAction(this, (byte) 1));
        // A node sets exactly one of the two axis keys, chosen by vertical.
        if (vertical) {
            verticalKey = ScrollAxisRange.VERTICAL_KEY;
            String verticalProperty = ScrollAxisRange.VERTICAL_KEY;
            verticalKey.getClass();
            node.put(verticalKey, scrollAxisRange);
            return;
        }
        horizontalKey = ScrollAxisRange.HORIZONTAL_KEY;
        String horizontalProperty = ScrollAxisRange.HORIZONTAL_KEY;
        horizontalKey.getClass();
        node.put(horizontalKey, scrollAxisRange);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, LayoutChild measurable, int size) {
        // Mirrors minIntrinsicHeight: the width is unlimited only when scrolling is horizontal.
        return measurable.maxIntrinsicHeight(!vertical ? Integer.MAX_VALUE : size);
    }
}
