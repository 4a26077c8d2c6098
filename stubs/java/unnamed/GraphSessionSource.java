// Stands in for the camera pipeline's graph-scoped component (renamed): supplies the graph's session manager.
package unnamed;

import java.util.function.Supplier;

public final class GraphSessionSource {
    public final Supplier<GraphSessions> sessionManager;

    public GraphSessionSource(Supplier<GraphSessions> sessionManager) {
        this.sessionManager = sessionManager;
    }
}
