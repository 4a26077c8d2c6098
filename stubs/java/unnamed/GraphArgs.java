// Stands in for camera2-pipe's CameraGraph module arguments (renamed): what one graph is built from.
package unnamed;

public final class GraphArgs {
    public final GraphConfig config;
    public final StreamConfigMap streamConfigMap;

    /** The tag only picks this constructor. */
    public GraphArgs(GraphConfig config, StreamConfigMap streamConfigMap, byte tag) {
        this.config = config;
        this.streamConfigMap = streamConfigMap;
    }
}
