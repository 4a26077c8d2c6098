// Stands in for Compose foundation's RowColumnMeasurementHelper: measures a row's or column's children, weighted ones last in the space left.
package unnamed;

import java.util.List;

public final class RowColumnMeasure {
    public static LayoutResult measure(RowColumnPolicy policy, int mainMin, int crossMin, int mainMax, int crossMax, int spacing,
            LayoutScope scope, List measurables, Placeable[] placeables, int start, int end, int[] crossOffsets, int line) {
        int count = end - start;
        int[] sizes = new int[count];
        long used = (long) spacing * Math.max(0, count - 1);
        int cross = 0;
        float totalWeight = 0f;
        for (int i = start; i < end; i++) {
            LayoutChild child = (LayoutChild) measurables.get(i);
            float weight = LexiconSource.weight(child.getParentData());
            if (weight > 0f) {
                totalWeight += weight;
                continue;
            }
            int left = mainMax == ConstraintsOps.INFINITY ? mainMax : (int) Math.max(0, mainMax - used);
            Placeable p = placeables[i] != null ? placeables[i] : child.measure(policy.createConstraints(0, left, crossMax, false));
            placeables[i] = p;
            sizes[i - start] = policy.getMainAxisSize(p);
            used += sizes[i - start];
            cross = Math.max(cross, policy.getCrossAxisSize(p));
        }
        if (totalWeight > 0f) {
            // Weighted children share what the others left of the bounded (else the minimum) size;
            // rounding leftovers go one pixel at a time to the first ones.
            int target = mainMax != ConstraintsOps.INFINITY ? mainMax : mainMin;
            int remaining = (int) Math.max(0, target - used);
            float unit = remaining / totalWeight;
            int remainder = remaining;
            for (int i = start; i < end; i++) {
                remainder -= Math.round(unit * LexiconSource.weight(((LayoutChild) measurables.get(i)).getParentData()));
            }
            for (int i = start; i < end; i++) {
                LayoutChild child = (LayoutChild) measurables.get(i);
                Object data = child.getParentData();
                float weight = LexiconSource.weight(data);
                if (weight <= 0f) {
                    continue;
                }
                int step = Integer.signum(remainder);
                remainder -= step;
                int size = Math.max(0, Math.round(unit * weight) + step);
                Placeable p = child.measure(policy.createConstraints(((WeightNode) data).fill ? size : 0, size, crossMax, true));
                placeables[i] = p;
                sizes[i - start] = policy.getMainAxisSize(p);
                used += sizes[i - start];
                cross = Math.max(cross, policy.getCrossAxisSize(p));
            }
        }
        int mainSize = (int) Math.max(Math.min(used, Integer.MAX_VALUE - 1), mainMin);
        int crossSize = Math.max(cross, crossMin);
        int[] positions = new int[count];
        policy.place(mainSize, sizes, positions, scope);
        return policy.arrangeChildren(placeables, scope, positions, mainSize, crossSize, crossOffsets, line, start, end);
    }

    // Where a child of the given size sits in space along an axis, for a bias from -1 (start) to 1 (end).
    public static int align(float bias, int space) {
        return Math.round(space / 2f * (1f + bias));
    }
}
