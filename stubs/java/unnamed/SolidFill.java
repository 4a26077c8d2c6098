// Stands in for Compose UI's SolidColor brush: paints one color (a Compose color long).
package unnamed;

public final class SolidFill {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }
}
