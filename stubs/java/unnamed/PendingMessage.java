// Stands in for a renamed library message awaiting its reply (unknown): an id, its payload and the two reply handlers.
package unnamed;

public final class PendingMessage {
    public final long id;
    public final Payload payload;
    public final Callback onResult;
    public final Callback onError;

    public PendingMessage(long id, Payload payload, Callback onResult, Callback onError) {
        this.id = id;
        this.payload = payload;
        this.onResult = onResult;
        this.onError = onError;
    }
}
