// Stands in for Compose foundation's CircleShape: corners rounded by half the shorter side, a pill or a circle.
package unnamed;

import android.graphics.Path;

public final class PlainStyle implements UiShape {
    public static final PlainStyle DEFAULT = new PlainStyle();

    @Override
    public Path outline(float width, float height, float density) {
        float r = Math.min(width, height) / 2f;
        Path path = new Path();
        path.addRoundRect(0f, 0f, width, height, r, r, Path.Direction.CW);
        return path;
    }
}
