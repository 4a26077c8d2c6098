// Stands in for Compose UI's PathBuilder: records path commands in the order they are called.
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList<PathCommand> nodes = new ArrayList<>();

    /** defaults is the Kotlin constructor's defaults mask; the builder has no settings. */
    public PathBuilder(byte defaults) {
    }

    public void moveTo(float x, float y) {
        nodes.add(new MoveCommand(x, y));
    }

    public void lineTo(float x, float y) {
        nodes.add(new LineTo(x, y));
    }

    public void horizontalLineToRelative(float dx) {
        nodes.add(new RelativeHorizontalCommand(dx));
    }

    public void verticalLineToRelative(float dy) {
        nodes.add(new RelativeVerticalCommand(dy));
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new RelativeCurveCommand(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        nodes.add(new SmoothCurveCommand(x1, y1, x2, y2));
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        nodes.add(new RelativeSmoothCurveCommand(dx1, dy1, dx2, dy2));
    }

    public void close() {
        nodes.add(CloseCommand.INSTANCE);
    }
}
