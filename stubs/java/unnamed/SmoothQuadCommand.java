// Stands in for Compose UI's PathNode.ReflectiveQuadTo.
package unnamed;

public final class SmoothQuadCommand extends PathCommand {
    public final float x;
    public final float y;

    public SmoothQuadCommand(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }
}
