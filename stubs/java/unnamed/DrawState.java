// Stands in for Compose UI's DrawContext: the canvas a drawing goes to, its size (a packed float pair) and its transform.
package unnamed;

public final class DrawState {
    public final AndroidCanvas canvas;
    public long size;
    public final DrawTransform transform = new DrawTransform(this);

    public DrawState(AndroidCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public AndroidCanvas getCanvas() {
        return canvas;
    }

    public long getSize() {
        return size;
    }

    /** Undoes the last save of the canvas and puts the size back. */
    public static void restoreTransform(DrawState state, long size) {
        state.canvas.restore();
        state.size = size;
    }
}
