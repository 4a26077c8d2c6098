// Stands in for the token ChannelHolder sends down its channel (renamed, unknown).
package unnamed;

public final class ChannelSignals {
    public static final Object trigger = new Object();
}
