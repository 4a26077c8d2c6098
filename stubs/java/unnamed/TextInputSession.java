// Stands in for a renamed library request session (unknown): the active request and one pending, guarded by lock.
package unnamed;

public abstract class TextInputSession {
    public final Object lock = new Object();
    public Object activeRequest;
    public PendingRequest pendingRequest;

    public abstract void cancelRequest(PendingRequest request);
}
