// Stands in for Compose foundation's Arrangement: the plain arrangements.
package unnamed;

public final class Arrangement {
    // Children one after another from the start edge.
    public static final RowArrangement START = new SpacedArrangement(0f, null);
}
