// Stands in for Compose foundation's selectable text: where its latest layout and coordinates are read.
package unnamed;

public interface Measured {
    /** The latest layout, or null before the text is laid out. */
    LayoutRef layoutResult();

    /** The text's coordinates, or null while it is not placed. */
    Coordinates coordinates();

    interface Coordinates {
        /** A position in the selection container, packed as an Offset, in this text's own coordinates. */
        long convertPosition(long position);
    }
}
