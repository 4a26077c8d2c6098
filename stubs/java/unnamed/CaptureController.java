// Stands in for CameraX camera2-pipe integration's capture tracking (renamed): captures waiting for their request to finish.
package unnamed;

public final class CaptureController {
    /** How many entries pending holds. */
    public final AtomicCounter inFlight = new AtomicCounter(0);
    public final Object lock = new Object();
    /** In ascending sequence order. */
    public final RequestDeque pending = new RequestDeque();
}
