// Stands in for CameraX's ImageReaderProxy (renamed): once closed, no more images are announced.
package unnamed;

public final class ImageSource {
    public final Object lock = new Object();
    public boolean closed;

    public void close() {
        synchronized (lock) {
            closed = true;
        }
    }
}
