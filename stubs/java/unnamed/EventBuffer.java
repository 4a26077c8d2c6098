// Stands in for a renamed buffer of events (unknown).
package unnamed;

public final class EventBuffer {
    public final ArrayQueue queue = new ArrayQueue();
}
