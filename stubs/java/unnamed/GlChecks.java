// Stands in for CameraX's GL renderer preconditions (renamed).
package unnamed;

public final class GlChecks {
    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "Renderer not initialized" : "Renderer already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the renderer's GL thread");
        }
    }
}
