// Stands in for CameraX's SurfaceConfig.ConfigType (renamed): a stream's format class.
package unnamed;

public enum ImageFormatType {
    PRIV, JPEG, JPEG_R
}
