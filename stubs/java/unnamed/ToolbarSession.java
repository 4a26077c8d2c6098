// Stands in for Compose UI's text toolbar session (renamed): what is closed when no action mode could start.
package unnamed;

public interface ToolbarSession {
    void close();
}
