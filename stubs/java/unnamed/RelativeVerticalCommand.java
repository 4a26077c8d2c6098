// Stands in for Compose UI's PathNode.RelativeVerticalTo.
package unnamed;

public final class RelativeVerticalCommand extends PathCommand {
    public final float dy;

    public RelativeVerticalCommand(float dy) {
        super(3);
        this.dy = dy;
    }
}
