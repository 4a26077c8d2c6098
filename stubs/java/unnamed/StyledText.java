// Stands in for Compose UI's text with its bounds: a text and the rect it occupies.
package unnamed;

public final class StyledText {
    public final IntBounds bounds;
    public final String text;

    public StyledText(IntBounds bounds, String text) {
        this.bounds = bounds;
        this.text = text;
    }
}
