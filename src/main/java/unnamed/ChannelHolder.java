/*
 * Holds two newly created registries; submit adds the shared trigger signal to the primary
 * registry only.
 */
package unnamed;

public final class ChannelHolder {
    public final Registry primaryChannel;
    public final Registry secondaryChannel;

    public ChannelHolder() {
        this.primaryChannel = new Registry();
        this.secondaryChannel = new Registry();
    }

    public final void submit() {
        this.primaryChannel.add(ChannelSignals.trigger);
    }
}
