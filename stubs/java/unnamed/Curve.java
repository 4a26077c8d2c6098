// Stands in for Compose UI's geometry Rect (renamed): float edges, NaN when unset.
package unnamed;

public final class Curve {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Curve(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
