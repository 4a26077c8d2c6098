// Stands in for the camera pipeline's camera-id watcher (renamed): the job collecting camera ids while it runs.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PipePresenceSource {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public JobHandle collectJob;
}
