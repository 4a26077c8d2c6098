// Stands in for Compose UI's Brush (renamed): here a solid colour (a ColorValue long).
package unnamed;

public final class Brush {
    public final long color;

    public Brush(long color) {
        this.color = color;
    }
}
