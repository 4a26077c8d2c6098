// Stands in for Compose foundation's feature flags: whether a selection offers the platform context menu.
package unnamed;

public final class PlatformFlags {
    public static boolean contextMenu = true;

    public static boolean contextMenuEnabled() {
        return contextMenu;
    }
}
