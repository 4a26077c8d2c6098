// Stands in for Compose UI's DrawTransform: transforms applied to the drawing's canvas.
package unnamed;

public final class DrawTransform {
    public final DrawState state;

    public DrawTransform(DrawState state) {
        this.state = state;
    }

    /** pivot: x in the upper 32 bits of a float pair, y in the lower. */
    public void scale(float scaleX, float scaleY, long pivot) {
        state.canvas.canvas.scale(scaleX, scaleY, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
    }
}
