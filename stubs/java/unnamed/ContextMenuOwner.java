// Stands in for Compose foundation's context menu owner (renamed): it opens the menu at a position (a packed float pair).
package unnamed;

public interface ContextMenuOwner {
    void tryShowContextMenu(long offset);
}
