// Stands in for CameraX's ImageProxy (renamed): one YUV_420_888 frame, its size and its Y, U and V planes.
package unnamed;

public final class ImageFrame {
    public final int width;
    public final int height;
    public final PlaneProxy[] planes;

    public ImageFrame(int width, int height, PlaneProxy[] planes) {
        this.width = width;
        this.height = height;
        this.planes = planes;
    }

    /** Gives the frame's buffers back: its planes are dropped. */
    public void close() {
        java.util.Arrays.fill(planes, null);
    }
}
