// Stands in for Compose UI's PathNode.HorizontalTo.
package unnamed;

public final class HorizontalCommand extends PathCommand {
    public final float x;

    public HorizontalCommand(float x) {
        super(3);
        this.x = x;
    }
}
