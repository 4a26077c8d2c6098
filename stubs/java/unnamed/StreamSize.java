// Stands in for CameraX's SurfaceConfig.ConfigSize (renamed): a stream's size class.
package unnamed;

public enum StreamSize {
    PREVIEW, RECORD, MAXIMUM
}
