// Stands in for Compose UI's PathNode.RelativeArcTo.
package unnamed;

/**
 * Unlike Compose's data class, equals compares identity, not the arc's seven values.
 */
public final class RelativeArcCommand extends PathCommand {
    public final float horizontalRadius;
    public final float verticalRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcEndDx;
    public final float arcEndDy;

    public RelativeArcCommand(float horizontalRadius, float verticalRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcEndDx, float arcEndDy) {
        super(3);
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcEndDx = arcEndDx;
        this.arcEndDy = arcEndDy;
    }
}
