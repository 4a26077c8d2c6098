// Stands in for Compose UI's PathNode.RelativeReflectiveQuadTo.
package unnamed;

/**
 * Identity equality, unlike Compose's.
 */
public final class RelativeSmoothQuadCommand extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeSmoothQuadCommand(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }
}
