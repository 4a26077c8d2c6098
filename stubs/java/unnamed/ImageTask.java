// Stands in for CameraX's image-available task (renamed): tells the listener that source has an image.
package unnamed;

public final class ImageTask implements Runnable {
    public final ImageSource source;
    public final ImageListener listener;

    /** The tag only picks this constructor. */
    public ImageTask(ImageSource source, ImageListener listener, byte tag) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onImageAvailable(source);
    }
}
