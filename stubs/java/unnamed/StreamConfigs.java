// Stands in for CameraX's SurfaceConfig (renamed): one stream of a supported combination.
package unnamed;

/**
 * Has no equals, so equality is by identity, unlike CameraX's value-equal SurfaceConfig.
 */
public final class StreamConfigs {
    public final ImageFormatType type;
    public final StreamSize size;
    public final StreamOption option;

    public StreamConfigs(ImageFormatType type, StreamSize size, StreamOption option) {
        this.type = type;
        this.size = size;
        this.option = option;
    }

    public static StreamConfigs create(ImageFormatType type, StreamSize size, StreamOption option) {
        return new StreamConfigs(type, size, option);
    }

    @Override
    public String toString() {
        return type + "/" + size + "/" + option;
    }
}
