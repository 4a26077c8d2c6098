// Stands in for camera2-pipe's stream hint value class (renamed).
package unnamed;

public final class StreamHint {
    public final long value;

    public StreamHint(long value) {
        this.value = value;
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
