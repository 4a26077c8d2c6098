// Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener (renamed).
package unnamed;

public interface ImageListener {
    void onImageAvailable(ImageSource source);
}
