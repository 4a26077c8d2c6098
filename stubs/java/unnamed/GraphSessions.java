// Stands in for the camera pipeline's session manager (renamed).
package unnamed;

public interface GraphSessions {
    void shutdown();
}
