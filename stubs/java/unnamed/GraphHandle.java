// Stands in for camera2-pipe's CameraGraph (renamed) and the camera behind it: started, it writes each image file that the system property cachet.cameraFrames names (separated by the path separator) to its outputs as one YUV_420_888 frame.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;

public final class GraphHandle {
    public static final long FRAME_MILLIS = 100;
    public final GraphConfig config;
    public final StreamConfigMap streamConfigMap;
    private final LinkedHashMap<Integer, ImageSource> outputs = new LinkedHashMap<>();

    public GraphHandle(GraphConfig config, StreamConfigMap streamConfigMap) {
        this.config = config;
        this.streamConfigMap = streamConfigMap;
    }

    /** Suspends until the graph has started, which here it already has. */
    public Object await(Continuation continuation) {
        return Unit.INSTANCE;
    }

    /** Where the frames of stream streamId go. */
    public void setSurface(int streamId, ImageSource output) {
        outputs.put(streamId, output);
    }

    /** The frames are read and written on the main thread in order, the first at once and then one every FRAME_MILLIS. */
    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        long delay = 0;
        for (String path : System.getProperty("cachet.cameraFrames", "").split(File.pathSeparator)) {
            if (path.isEmpty()) continue;
            main.postDelayed(() -> {
                ImageFrame frame = yuvFrame(BitmapFactory.decodeFile(path));
                for (ImageSource output : outputs.values()) {
                    output.onFrame(frame);
                }
            }, delay);
            delay += FRAME_MILLIS;
        }
    }

    // Full-range BT.601: a Y plane, and U and V at half resolution interleaved as V, U (pixel stride 2).
    private static ImageFrame yuvFrame(Bitmap image) {
        int width = image.getWidth() & ~1;
        int height = image.getHeight() & ~1;
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] y = new byte[width * height];
        byte[] vu = new byte[width * height / 2];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int p = pixels[row * width + col];
                int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                y[row * width + col] = (byte) ((77 * r + 150 * g + 29 * b) >> 8);
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int at = row / 2 * width + col;
                    vu[at] = (byte) (((128 * r - 107 * g - 21 * b) >> 8) + 128);
                    vu[at + 1] = (byte) (((-43 * r - 85 * g + 128 * b) >> 8) + 128);
                }
            }
        }
        ByteBuffer chroma = ByteBuffer.wrap(vu);
        PlaneProxy yPlane = new ByteBufferSource(width, ByteBuffer.wrap(y));
        PlaneProxy uPlane = new ByteBufferSource(((ByteBuffer) chroma.duplicate().position(1)).slice(), width);
        PlaneProxy vPlane = new ByteBufferSource(chroma.duplicate(), width);
        return new ImageFrame(width, height, new PlaneProxy[]{yPlane, uPlane, vPlane});
    }
}
