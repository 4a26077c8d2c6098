// Stands in for camera2-pipe's output config (renamed): an output shared by count streams.
package unnamed;

public final class OutputConfig {
    public final int count;

    public OutputConfig(int count) {
        this.count = count;
    }
}
