// Stands in for camera2-pipe's stream mode value class (renamed).
package unnamed;

public final class StreamMode {
    public final long value;

    public StreamMode(long value) {
        this.value = value;
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
