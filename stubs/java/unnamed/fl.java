// Stands in for Compose UI's Brush (renamed): here a solid colour (a ColorValue long).
package unnamed;

public final class fl {
    public final long color;

    public fl(long color) {
        this.color = color;
    }
}
