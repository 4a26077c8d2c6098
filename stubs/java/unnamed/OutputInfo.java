// Stands in for camera2-pipe's stream graph output (renamed).
package unnamed;

public final class OutputInfo {
    public final int id;
    public final int count;

    public OutputInfo(int id, int count) {
        this.id = id;
        this.count = count;
    }
}
