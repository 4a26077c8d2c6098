// Stands in for Compose UI's PathNode.ArcTo.
package unnamed;

/**
 * Unlike Compose's ArcTo, which is a data class, two arcs with equal fields are not equal here.
 */
public final class ArcCommand extends PathCommand {
    public final float horizontalRadius;
    public final float verticalRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcEndX;
    public final float arcEndY;

    public ArcCommand(float horizontalRadius, float verticalRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcEndX, float arcEndY) {
        super(3);
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcEndX = arcEndX;
        this.arcEndY = arcEndY;
    }
}
