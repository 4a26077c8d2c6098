// Stands in for the signal channel ChannelHolder keeps two of (renamed, unknown): signals queue up in order.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class Registry {
    public final ConcurrentLinkedQueue<Object> signals = new ConcurrentLinkedQueue<>();

    public void add(Object signal) {
        signals.add(signal);
    }
}
