// Stands in for Compose UI's Stroke (renamed): a draw style that outlines a shape with a line of the given width in px.
package unnamed;

public final class Stroke extends DrawStyle {
    public final float width;

    public Stroke(float width) {
        this.width = width;
    }
}
