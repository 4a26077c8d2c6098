// Stands in for kotlinx channels' internal markers (renamed): NO_ELEMENT is a receive that got nothing.
package unnamed;

public final class ChannelMarkers {
    public static final Object NO_ELEMENT = new Object();
}
