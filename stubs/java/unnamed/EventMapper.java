// Stands in for a camera-pipeline event mapper (renamed): turns a source event into the event its router sends.
package unnamed;

public final class EventMapper {
    public static Object toEvent(SourceEvent source) {
        return source.event;
    }
}
