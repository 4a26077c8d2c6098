// Stands in for the camera pipeline's camera lane (renamed): its stop flag, request controller, camera-id watcher and lazy graph.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PipeLane {
    public final AtomicBoolean stopped = new AtomicBoolean();
    public final LaneController controller;
    public final PipePresenceSource observer;
    public final LiveStatus graph;

    public PipeLane(LaneController controller, PipePresenceSource observer, LiveStatus graph) {
        this.controller = controller;
        this.observer = observer;
        this.graph = graph;
    }
}
