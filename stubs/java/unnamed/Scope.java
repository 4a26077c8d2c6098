// Stands in for a renamed coroutine producer scope (unknown): the channel it sends on.
package unnamed;

public abstract class Scope {
    public final EventChannel channel;

    protected Scope(EventChannel channel) {
        this.channel = channel;
    }

    /**
     * Sends argument on the channel's queue and completes at once with Unit. A CallContinuation resumed into it (its
     * state's top bit set) clears that bit and completes with the value it was resumed with.
     */
    public Object call(Object argument, Continuation continuation) {
        if (continuation instanceof CallContinuation && (((CallContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            CallContinuation resumed = (CallContinuation) continuation;
            resumed.state &= Integer.MAX_VALUE;
            return resumed.result;
        }
        channel.queue.addLast(argument);
        return Unit.INSTANCE;
    }
}
