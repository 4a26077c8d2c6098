// Stands in for Compose UI's PathNode.RelativeHorizontalTo.
package unnamed;

public final class RelativeHorizontalCommand extends PathCommand {
    public final float dx;

    public RelativeHorizontalCommand(float dx) {
        super(3);
        this.dx = dx;
    }
}
