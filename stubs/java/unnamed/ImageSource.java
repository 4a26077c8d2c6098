// Stands in for CameraX's ImageReaderProxy (renamed): the frames the camera wrote; once closed, no more images are announced.
package unnamed;

import android.media.ImageReader;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ImageSource {
    public final Object lock = new Object();
    public boolean closed;
    private final ArrayDeque<ImageFrame> frames = new ArrayDeque<>();
    private ImageReader.OnImageAvailableListener readerListener;

    public void close() {
        synchronized (lock) {
            closed = true;
        }
    }

    /** The reader's image-available calls reach listener through executor. */
    public void setOnImageAvailableListener(ImageListener listener, Executor executor) {
        readerListener = new ImageAvailableDispatcher(this, executor, listener);
    }

    /** The camera's side: a frame written to the reader's surface. The stand-in has no ImageReader to pass. */
    public void onFrame(ImageFrame frame) {
        synchronized (lock) {
            frames.add(frame);
        }
        if (readerListener != null) {
            readerListener.onImageAvailable(null);
        }
    }

    /** The newest frame, dropping the older ones; null when none is waiting. */
    public ImageFrame acquireLatestImage() {
        synchronized (lock) {
            ImageFrame latest = frames.pollLast();
            frames.clear();
            return latest;
        }
    }
}
