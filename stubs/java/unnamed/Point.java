// Stands in for Compose UI's geometry Rect (float edges).
package unnamed;

public final class Point {
    public static final Point ZERO = new Point(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Point(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** This rect moved by offset: x in the upper 32 bits, y in the lower. */
    public Point translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) offset);
        return new Point(left + dx, top + dy, right + dx, bottom + dy);
    }
}
