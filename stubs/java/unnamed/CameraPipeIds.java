// Stands in for camera2-pipe's CameraPipe instance counter (renamed).
package unnamed;

public final class CameraPipeIds {
    public static final AtomicCounter COUNTER = new AtomicCounter(0);
}
