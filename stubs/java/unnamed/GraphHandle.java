// Stands in for camera2-pipe's CameraGraph (renamed). The stand-in camera opens no device: the graph counts as started at once.
package unnamed;

public final class GraphHandle {
    public final GraphConfig config;
    public final StreamConfigMap streamConfigMap;

    public GraphHandle(GraphConfig config, StreamConfigMap streamConfigMap) {
        this.config = config;
        this.streamConfigMap = streamConfigMap;
    }

    /** Suspends until the graph has started, which here it already has. */
    public Object await(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
