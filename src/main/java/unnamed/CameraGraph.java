/*
 * Owns one pipeline component, hands out its graph and camera sessions under a lock, and builds
 * per-camera graph handles from it. The session getters refuse to run once closed is set, while
 * createGraph does not consult that flag. Each instance takes a process-wide id from a shared
 * counter, which toString reports.
 */
package unnamed;

import android.os.Trace;

public final class CameraGraph {
    /**
     * Read under the lock by both session getters, which throw IllegalStateException when it is
     * true.
     */
    public boolean closed;
    public final PipeComponent graphConfig;
    public final int graphId;
    public final Object lock;

    public CameraGraph(PipeComponent graphConfig) {
        this.graphConfig = graphConfig;
        AtomicCounter counter = CameraPipeIds.COUNTER;
        // An atomic increment of the shared counter gives each graph a distinct id even across
        // threads.
        this.graphId = AtomicCounter.UPDATER.incrementAndGet(counter);
        this.lock = new Object();
    }

    public final GraphSession getSession() {
        GraphSession session;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            session = (GraphSession) this.graphConfig.sessionProvider.get();
        }
        return session;
    }

    public final CameraSession getCameraSession() {
        CameraSession session;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            session = (CameraSession) this.graphConfig.cameraSessionProvider.get();
        }
        return session;
    }

    public final GraphHandle createGraph(GraphConfig graphConfig, StreamConfigMap streamConfigMap) {
        String traceMessage = "CXCP#CameraGraph-" + CameraIds.format(graphConfig.cameraId);
        try {
            Trace.beginSection(traceMessage);
            PipeComponent pipeline = this.graphConfig.root;
            GraphArgs args = new GraphArgs(graphConfig, streamConfigMap, (byte) 8);
            return (GraphHandle) new GraphComponent(pipeline, args).graphProvider.get();
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final String toString() {
        return "CameraPipe-" + this.graphId;
    }
}
