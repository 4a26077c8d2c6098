// Stands in for a renamed channel (unknown): the dispatcher its sends run on and its queue.
package unnamed;

public final class EventChannel {
    public final TaskDispatcher dispatcher;
    public final ArrayQueue queue = new ArrayQueue();

    public EventChannel(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
