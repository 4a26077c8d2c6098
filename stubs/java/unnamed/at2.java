// Stands in for Compose UI's Stroke (renamed): a draw style that outlines a shape with a line of the given width in px.
package unnamed;

public final class at2 extends rh0 {
    public final float width;

    public at2(float width) {
        this.width = width;
    }
}
