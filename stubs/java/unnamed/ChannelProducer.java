// Stands in for kotlinx's ProducerScope: the producing coroutine of a channel flow, which is also its job.
package unnamed;

public interface ChannelProducer {
    /** handler runs once, with the close cause or null, when the channel is closed or cancelled. */
    void invokeOnClose(Callback handler);
}
