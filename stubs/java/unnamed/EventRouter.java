// Stands in for a camera-pipeline event router (renamed): tells start and stop listeners about an event.
package unnamed;

public interface EventRouter {
    void notifyStart(Object event, StartListener listener);

    void notifyStop(Object event, StopListener listener);
}
