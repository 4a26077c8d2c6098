// Stands in for Compose foundation's Arrangement.spacedBy: children a fixed space apart, the group placed by an alignment.
package unnamed;

public final class SpacedArrangement implements RowArrangement {
    public final float space;
    // Gets the space left over and the direction and gives the group's offset; null starts at 0.
    public final BinaryOperation alignment;

    public SpacedArrangement(float space, BinaryOperation alignment) {
        this.space = space;
        this.alignment = alignment;
    }

    @Override
    public float spacing() {
        return space;
    }

    // Right-to-left, positions count from the end, so the first child sits at the right.
    @Override
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        int gap = Math.round(space * density.getDensity());
        int pos = 0;
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] = pos;
            pos += sizes[i] + (i < sizes.length - 1 ? gap : 0);
        }
        int offset = alignment == null ? 0 : (Integer) alignment.invoke(totalSize - pos, direction);
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] += offset;
            if (direction == LayoutDirection.Rtl) {
                outPositions[i] = totalSize - outPositions[i] - sizes[i];
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpacedArrangement && ((SpacedArrangement) other).space == space
                && Equality.areEqual(((SpacedArrangement) other).alignment, alignment);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(space) * 31 + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public String toString() {
        return "Arrangement.spacedBy(" + space + ".dp)";
    }
}
