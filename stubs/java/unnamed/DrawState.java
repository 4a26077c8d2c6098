// Stands in for Compose UI's DrawContext: the canvas a drawing goes to, its size (a packed float pair) and its transform.
package unnamed;

public final class DrawState {
    public final AndroidCanvas c;
    public long size;
    public final DrawTransform transform = new DrawTransform(this);

    public DrawState(AndroidCanvas canvas, long size) {
        this.c = canvas;
        this.size = size;
    }

    public AndroidCanvas getCanvas() {
        return c;
    }

    public long getSize() {
        return size;
    }

    /** Undoes the last save of the canvas and puts the size back. */
    public static void restoreTransform(DrawState state, long size) {
        state.c.restore();
        state.size = size;
    }
}
