// Stands in for a renamed coroutine producer scope (unknown): the channel it sends on.
package unnamed;

public abstract class Scope {
    public final EventChannel channel;

    protected Scope(EventChannel channel) {
        this.channel = channel;
    }
}
