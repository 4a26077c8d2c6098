// Stands in for Compose UI's text input session outbox (renamed): queued connections, closed once, guarded by lock.
package unnamed;

public final class SessionHolder {
    public final Object lock = new Object();
    /** Weak references to the connections opened through this session. */
    public final InputCommandQueue commandQueue = new InputCommandQueue();
    public boolean closed;
}
