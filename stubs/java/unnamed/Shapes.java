// Stands in for Compose foundation's shape factories (RoundedCornerShape(dp)).
package unnamed;

public final class Shapes {
    public static StyledTextSpec rounded(float radius) {
        return new StyledTextSpec(radius, radius, radius, radius);
    }
}
