package unnamed;

/**
 * Measures the child without a bound along the scroll axis, clamps its own size to the incoming
 * constraints, and publishes the overflow as the scroll range in state.
 */
public final class ScrollLayoutNode extends tj1 implements y91, ck2 {

    public uf2 state;
    public boolean vertical;

    @Override
    public final int C(zg1 intrinsicScope, ni1 measurable, int size) {
        // Only a horizontal scroller replaces the given size with Integer.MAX_VALUE. Intrinsic
        // queries along the scroll axis then ignore the caller's limit.
        if (!vertical) {
            size = Integer.MAX_VALUE;
        }
        return measurable.b0(size);
    }

    @Override
    public final int S(zg1 intrinsicScope, ni1 measurable, int size) {
        return measurable.S(vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final ti1 e(ui1 layoutMeasureScope, ni1 measurable, long constraints) {
        q6.q(constraints, vertical ? tu1.Vertical : tu1.Horizontal);
        int heightLimit = vertical ? Integer.MAX_VALUE : h60.g(constraints);
        // The child gets an unbounded maximum along the scroll axis and keeps the incoming maximum
        // across it. It can therefore be larger than this node.
        final r02 placeable = measurable.e(h60.a(constraints, 0, vertical ? h60.h(constraints) : Integer.MAX_VALUE, 0, heightLimit, 5));
        int width = placeable.T;
        int maxWidth = h60.h(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.U;
        int maxHeight = h60.g(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // This is the overflow beyond the clamped size. For example, a child height of 1500 with a
        // max of 1000 gives 500. It is never negative because the clamped size is at most the
        // child size.
        int scrollRange = placeable.U - height;
        int horizontalRange = placeable.T - width;
        if (!vertical) {
            scrollRange = horizontalRange;
        }
        uf2 scrollStateHolder = state;
        IntState animatedFloat = scrollStateHolder.f;
        IntState animatedFloat2 = scrollStateHolder.a;
        // The maximum is updated before the current value is clamped. Then a shrinking child can't
        // leave the offset past the new range.
        animatedFloat.setValue(scrollRange);
        kp2 snapshot = dk0.z();
        final ut0 readObserver = snapshot != null ? snapshot.e() : null;
        kp2 mutableSnapshot = dk0.O(snapshot);
        // The clamp runs inside its own snapshot. The finally block restores the previous snapshot
        // even if the write throws.
        try {
            if (animatedFloat2.getValue() > scrollRange) {
                animatedFloat2.setValue(scrollRange);
            }
        } finally {
            dk0.T(snapshot, mutableSnapshot, readObserver);
        }
        uf2 scrollStateHolder2 = state;
        int value = vertical ? height : width;
        // Visible viewport length along the scroll axis.
        scrollStateHolder2.b.h(value);
        uf2 scrollStateHolder3 = state;
        int value2 = vertical ? placeable.U : placeable.T;
        IntState animatedFloat3 = scrollStateHolder3.c;
        // Full content length along the scroll axis, before clamping.
        animatedFloat3.setValue(value2);
        state.d.setValue(Boolean.FALSE);
        return layoutMeasureScope.m0(width, height, sk0.T, new rm((byte) 2, scrollRange, this, placeable));
    }

    @Override
    public final int f(zg1 intrinsicScope, ni1 measurable, int size) {
        return measurable.Y(vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final void j0(lk2 node) {
        kk2 horizontalKey;
        kk2 verticalKey;
        jk2.i(node);
        // The scroll range is published under the key for whichever axis scrolls.
        lf2 scrollAxisRange = new lf2(new pf2(this, (byte) 0), new pf2(this, (byte) 1));
        if (vertical) {
            verticalKey = ik2.w;
            d71 verticalProperty = jk2.a[13];
            verticalKey.getClass();
            node.a(verticalKey, scrollAxisRange);
            return;
        }
        horizontalKey = ik2.v;
        d71 horizontalProperty = jk2.a[12];
        horizontalKey.getClass();
        node.a(horizontalKey, scrollAxisRange);
    }

    @Override
    public final int o(zg1 intrinsicScope, ni1 measurable, int size) {
        return measurable.f(!vertical ? Integer.MAX_VALUE : size);
    }
}
