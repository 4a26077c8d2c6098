// Stands in for Compose UI's MeasurePolicy: measures a layout's children under its constraints and places them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface LayoutPolicy {
    LayoutResult measure(LayoutScope scope, List measurables, long constraints);

    // By default an intrinsic size is what measure gives when each child reports its own
    // intrinsic size as its measured size.
    default int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        return probe(this, scope, measurables, height, true, false);
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        return probe(this, scope, measurables, height, true, true);
    }

    default int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        return probe(this, scope, measurables, width, false, false);
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        return probe(this, scope, measurables, width, false, true);
    }

    private static int probe(LayoutPolicy policy, IntrinsicScope scope, List measurables, int size, boolean width, boolean max) {
        ArrayList<LayoutChild> probes = new ArrayList<>();
        for (Object m : measurables) {
            LayoutChild child = (LayoutChild) m;
            probes.add(new LayoutChild() {
                @Override
                public Placeable measure(long c) {
                    Placeable p = new Placeable() {
                        @Override
                        protected void placeAt(int x, int y) {
                        }
                    };
                    if (width) {
                        int h = ConstraintsOps.maxHeight(c);
                        p.width = max ? child.maxIntrinsicWidth(h) : child.minIntrinsicWidth(h);
                        p.height = h == ConstraintsOps.INFINITY ? 0 : h;
                    } else {
                        int w = ConstraintsOps.maxWidth(c);
                        p.height = max ? child.maxIntrinsicHeight(w) : child.minIntrinsicHeight(w);
                        p.width = w == ConstraintsOps.INFINITY ? 0 : w;
                    }
                    return p;
                }

                @Override
                public Object getParentData() {
                    return child.getParentData();
                }

                @Override
                public int minIntrinsicWidth(int height) {
                    return child.minIntrinsicWidth(height);
                }

                @Override
                public int maxIntrinsicWidth(int height) {
                    return child.maxIntrinsicWidth(height);
                }

                @Override
                public int minIntrinsicHeight(int w) {
                    return child.minIntrinsicHeight(w);
                }

                @Override
                public int maxIntrinsicHeight(int w) {
                    return child.maxIntrinsicHeight(w);
                }
            });
        }
        long c = width ? ConstraintsOps.create(0, ConstraintsOps.INFINITY, 0, size) : ConstraintsOps.create(0, size, 0, ConstraintsOps.INFINITY);
        LayoutResult r = policy.measure((LayoutScope) scope, probes, c);
        return width ? r.getWidth() : r.getHeight();
    }
}
