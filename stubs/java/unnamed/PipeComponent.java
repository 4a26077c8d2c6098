// Stands in for camera2-pipe's CameraPipe component (renamed): hands out one graph session and one camera session.
package unnamed;

import java.util.function.Supplier;

public final class PipeComponent {
    /** The component graphs are built from: this one unless it was made under another. */
    public final PipeComponent root;
    private final GraphSession session = new GraphSession();
    private final CameraSession cameraSession = new CameraSession();
    public final Supplier<GraphSession> sessionProvider = () -> session;
    public final Supplier<CameraSession> cameraSessionProvider = () -> cameraSession;

    public PipeComponent(PipeComponent root) {
        this.root = root == null ? this : root;
    }
}
