/*
 * Measures and places children in a horizontal row, with width as the main axis and height as the
 * cross axis. The arrangement supplies the gap between children and their x positions, and weights
 * read from each child's parent data decide how leftover width is shared. measure hands the
 * constraint bounds and the rounded spacing, together with this policy, to RowColumnMeasure. The
 * four intrinsic methods estimate sizes from the children's own intrinsic sizes without measuring
 * them. Equality and hashing depend on the arrangement and the vertical alignment.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements LayoutPolicy, RowColumnPolicy {
    public final RowArrangement horizontalArrangement;
    public final VerticalBias verticalAlignment;

    public RowMeasurePolicy(RowArrangement arrangement, VerticalBias alignment) {
        horizontalArrangement = arrangement;
        verticalAlignment = alignment;
    }

    @Override
    public final long createConstraints(int mainMin, int mainMax, int crossMax, boolean prioritizeMain) {
        if (!prioritizeMain) {
            return ConstraintsOps.create(mainMin, mainMax, 0, crossMax);
        }
        return KeyboardUiUtils.packClampedSizeSwapped(mainMin, mainMax, 0, crossMax);
    }

    @Override
    public final void place(int mainSize, int[] sizes, int[] outPositions, LayoutScope scope) {
        // Placement delegates to the arrangement, passing along the layout direction from scope.
        horizontalArrangement.arrange(scope, mainSize, sizes, scope.getLayoutDirection(), outPositions);
    }

    @Override
    public final int getCrossAxisSize(Placeable placeable) {
        // A row's cross axis is vertical, so the cross size is the height and the main size below
        // is the width.
        return placeable.height;
    }

    @Override
    public final int getMainAxisSize(Placeable placeable) {
        return placeable.width;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int width) {
        // width is the available width. An empty list gives 0.
        int spacing = scope.roundToPx(horizontalArrangement.spacing());
        boolean empty = list.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        // n children have n - 1 gaps, capped at width. Example: 4 children with spacing 8 use 24.
        int usedSpace = Math.min((list.size() - 1) * spacing, width);
        int size = list.size();
        int crossSize = 0;
        float totalWeight = 0.0F;
        // In the first pass, children with weight 0 take their preferred width, capped by what is
        // left, and report their height at that width. Positive weights are only summed here, and
        // negative weights are skipped in both passes.
        for (int childIndex = 0; childIndex < size; childIndex++) {
            LayoutChild child = (LayoutChild) list.get(childIndex);
            float weight = LexiconSource.weight(LexiconSource.parentData(child));
            if (weight == 0.0F) {
                // With unbounded width, remaining stays Integer.MAX_VALUE instead of being
                // subtracted from.
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedSpace;
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedSpace += childWidth;
                crossSize = Math.max(crossSize, child.maxIntrinsicHeight(childWidth));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        // With no positive weights, no width is shared out; with unbounded width, every weighted
        // child is queried at Integer.MAX_VALUE.
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // Example: width = 300, used 100, total weight 4 gives 50 per unit, so a child with weight
            // 1.5 gets round(75) = 75.
            weightUnitSpace = Math.round(Math.max(width - usedSpace, 0) / totalWeight);
        }
        int childCount = list.size();
        // In the second pass, each weighted child is asked for its height at its share, which is
        // round(unit × weight).
        for (; index < childCount; index++) {
            LayoutChild child = (LayoutChild) list.get(index);
            float weight = LexiconSource.weight(LexiconSource.parentData(child));
            if (weight > 0.0F) {
                crossSize = Math.max(crossSize, child.maxIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int height) {
        int spacing = scope.roundToPx(horizontalArrangement.spacing());
        boolean empty = list.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int size = list.size();
        int maxWeightUnit = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        for (; index < size; index++) {
            LayoutChild child = (LayoutChild) list.get(index);
            float weight = LexiconSource.weight(LexiconSource.parentData(child));
            // height is the available height. Each child reports its width at that height.
            int childWidth = child.maxIntrinsicWidth(height);
            if (weight == 0.0F) {
                fixedSpace += childWidth;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                maxWeightUnit = Math.max(maxWeightUnit, Math.round(childWidth / weight));
            }
        }
        int mainSize = Math.round(maxWeightUnit * totalWeight) + fixedSpace;
        return (list.size() - 1) * spacing + mainSize;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int width) {
        int spacing = scope.roundToPx(horizontalArrangement.spacing());
        boolean empty = list.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int usedSpace = Math.min((list.size() - 1) * spacing, width);
        int size = list.size();
        int crossSize = 0;
        float totalWeight = 0.0F;
        for (int childIndex = 0; childIndex < size; childIndex++) {
            LayoutChild child = (LayoutChild) list.get(childIndex);
            float weight = LexiconSource.weight(LexiconSource.parentData(child));
            if (weight == 0.0F) {
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedSpace;
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedSpace += childWidth;
                crossSize = Math.max(crossSize, child.minIntrinsicHeight(childWidth));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(width - usedSpace, 0) / totalWeight);
        }
        int childCount = list.size();
        for (; index < childCount; index++) {
            LayoutChild child = (LayoutChild) list.get(index);
            float weight = LexiconSource.weight(LexiconSource.parentData(child));
            if (weight > 0.0F) {
                crossSize = Math.max(crossSize, child.minIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int height) {
        int spacing = scope.roundToPx(horizontalArrangement.spacing());
        boolean empty = list.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int size = list.size();
        int maxWeightUnit = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        for (; index < size; index++) {
            LayoutChild child = (LayoutChild) list.get(index);
            float weight = LexiconSource.weight(LexiconSource.parentData(child));
            int childWidth = child.minIntrinsicWidth(height);
            if (weight == 0.0F) {
                fixedSpace += childWidth;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                maxWeightUnit = Math.max(maxWeightUnit, Math.round(childWidth / weight));
            }
        }
        int mainSize = Math.round(maxWeightUnit * totalWeight) + fixedSpace;
        return (list.size() - 1) * spacing + mainSize;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List list, long constraints) {
        // Passes the min and max width and height unpacked from constraints, the spacing in
        // pixels, a new Placeable array with one slot per child, and the child range 0 to size.
        return RowColumnMeasure.measure(this, ConstraintsOps.minWidth(constraints), ConstraintsOps.minHeight(constraints),
                ConstraintsOps.maxWidth(constraints), ConstraintsOps.maxHeight(constraints),
                scope.roundToPx(horizontalArrangement.spacing()), scope, list, new Placeable[list.size()], 0,
                list.size(), null, 0);
    }

    @Override
    public final LayoutResult arrangeChildren(Placeable[] placeables, LayoutScope scope, int[] mainPositions, int mainSize, int crossSize, int[] crossOffsets, int line, int start, int end) {
        // The placer gets the cross size crossSize and the main-axis positions mainPositions.
        RowPlacer placer = new RowPlacer(placeables, this, crossSize, mainPositions);
        // The layout is sized mainSize by crossSize, with an empty map, and receives the
        // RowPlacer.
        return scope.layout(mainSize, crossSize, EmptyMapValue.INSTANCE, placer);
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + horizontalArrangement + ", verticalAlignment=" + verticalAlignment + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the arrangement hash with the alignment's bias as 31 × h1 + h2.
        int arrangementHash = horizontalArrangement.hashCode() * 31;
        return Float.hashCode(verticalAlignment.bias) + arrangementHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RowMeasurePolicy) {
                RowMeasurePolicy other = (RowMeasurePolicy) obj;
                // Two policies are equal when their arrangements are equal and Equality.areEqual
                // holds for their alignments.
                if (horizontalArrangement.equals(other.horizontalArrangement) && Equality.areEqual(verticalAlignment, other.verticalAlignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
