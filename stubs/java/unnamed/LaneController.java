// Stands in for the camera pipeline's request controller (renamed): the current and queued requests, guarded by lock.
package unnamed;

import java.util.ArrayDeque;

public final class LaneController {
    public final Object lock = new Object();
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public volatile boolean active;
    public Object current;
    public boolean pending;
}
