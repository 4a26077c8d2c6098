/*
 * Listener that combines overlay and dismiss callbacks, adds a filter for which fragments it
 * accepts and a close notification.
 */
package unnamed;

public interface OverlayListener extends OverlayCallbacks, DismissCallbacks {
    boolean accepts(Object fragment);

    void onClosed();
}
