// Stands in for Compose UI's input connection close listener (renamed).
package unnamed;

public interface ClosableConnection {
    void closeConnection();
}
