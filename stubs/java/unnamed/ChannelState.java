// Stands in for kotlinx's BufferedChannel as its undelivered-element handler sees it (renamed).
package unnamed;

public final class ChannelState {
    /** Gets each element the channel drops without delivering it; null when nothing needs to know. */
    public final Callback onUndelivered;

    public ChannelState(Callback onUndelivered) {
        this.onUndelivered = onUndelivered;
    }
}
