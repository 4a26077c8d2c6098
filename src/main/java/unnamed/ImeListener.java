/*
 * Listener with no-op defaults for config and preview events; only the active flag must be
 * implemented.
 */
package unnamed;

public interface ImeListener {
    default void onConfigChanged(Point config) {
    }

    default void onPreview(PreviewEvent event) {
    }

    default void onPreviewEnd(PreviewEvent event) {
    }

    boolean isActive();

    void setActive(boolean active);
}
