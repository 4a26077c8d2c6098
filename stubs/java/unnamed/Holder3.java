// Stands in for the camera pipeline's lane host (renamed): the lane, its handler thread and the executor over it.
package unnamed;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

public final class Holder3 {
    public final PipeLane lane;
    /** null when the lane runs on a caller's thread. */
    public final HandlerThread handlerThread;
    public final Executor executor;

    public Holder3(PipeLane lane, HandlerThread handlerThread, Executor executor) {
        this.lane = lane;
        this.handlerThread = handlerThread;
        this.executor = executor;
    }
}
