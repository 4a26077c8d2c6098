// Stands in for Compose foundation's text context menu scope (renamed): close() dismisses the menu.
package unnamed;

public interface CloseableScope {
    void close();
}
