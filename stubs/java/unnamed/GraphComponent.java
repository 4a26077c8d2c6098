// Stands in for camera2-pipe's CameraGraph component (renamed): provides the graph for its arguments.
package unnamed;

import java.util.function.Supplier;

public final class GraphComponent {
    public final PipeComponent parent;
    private final GraphHandle graph;
    public final Supplier<GraphHandle> graphProvider;

    public GraphComponent(PipeComponent parent, GraphArgs args) {
        this.parent = parent;
        this.graph = new GraphHandle(args.config, args.streamConfigMap);
        this.graphProvider = () -> graph;
    }
}
