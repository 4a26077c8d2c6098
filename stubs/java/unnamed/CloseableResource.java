// Stands in for a resource a camera2-pipe graph owns and closes with it (renamed).
package unnamed;

public interface CloseableResource extends AutoCloseable {
    @Override
    void close();
}
