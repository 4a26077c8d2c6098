// Stands in for Compose foundation's RoundedCornerShape: a box whose corners are rounded by their own radii in dp.
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class StyledTextSpec implements UiShape {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;

    public StyledTextSpec(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /** copy(): a set bit of mask keeps base's corner (bit 0 topStart, 1 topEnd, 2 bottomEnd, 3 bottomStart). */
    public static StyledTextSpec copyWith(StyledTextSpec base, Float topStart, Float topEnd, Float bottomEnd, Float bottomStart, int mask) {
        return new StyledTextSpec((mask & 1) != 0 ? base.topStart : topStart, (mask & 2) != 0 ? base.topEnd : topEnd,
                (mask & 4) != 0 ? base.bottomEnd : bottomEnd, (mask & 8) != 0 ? base.bottomStart : bottomStart);
    }

    @Override
    public Path outline(float width, float height, float density) {
        // A radius never exceeds half the shorter side, as the corners would otherwise overlap.
        float max = Math.min(width, height) / 2f;
        float a = Math.min(topStart * density, max), b = Math.min(topEnd * density, max);
        float c = Math.min(bottomEnd * density, max), d = Math.min(bottomStart * density, max);
        Path path = new Path();
        path.addRoundRect(new RectF(0f, 0f, width, height), new float[]{a, a, b, b, c, c, d, d}, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StyledTextSpec)) return false;
        StyledTextSpec s = (StyledTextSpec) other;
        return s.topStart == topStart && s.topEnd == topEnd && s.bottomEnd == bottomEnd && s.bottomStart == bottomStart;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{topStart, topEnd, bottomEnd, bottomStart});
    }
}
