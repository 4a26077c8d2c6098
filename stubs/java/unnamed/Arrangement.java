// Stands in for Compose foundation's Arrangement: the plain arrangements.
package unnamed;

public final class Arrangement {
    // Children one after another from the start edge.
    public static final RowArrangement START = new SpacedArrangement(0f, null);
    // Children one under another from the top.
    public static final RowArrangement TOP = new SpacedArrangement(0f, null);
    // Children together in the middle of the space.
    public static final RowArrangement CENTER = new SpacedArrangement(0f, (space, direction) -> (Integer) space / 2);
}
