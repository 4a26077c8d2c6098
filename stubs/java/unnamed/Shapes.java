// Stands in for Compose foundation's shape factories (RoundedCornerShape(dp)).
package unnamed;

public final class Shapes {
    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
