// Stands in for a camera-pipeline source event (renamed): carries the event its router hands to listeners.
package unnamed;

public final class SourceEvent {
    public final Object event;

    public SourceEvent(Object event) {
        this.event = event;
    }
}
