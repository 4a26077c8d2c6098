// Stands in for kotlinx's CompletableDeferredImpl (renamed): completed at most once.
package unnamed;

public final class CompletableImpl implements Completable {
    private boolean done;
    public Object value;
    public Throwable failure;

    @Override
    public synchronized boolean complete(Object value) {
        if (done) return false;
        done = true;
        // Records only; kotlinx also resumes coroutines awaiting the result.
        this.value = value;
        return true;
    }

    @Override
    public synchronized boolean completeExceptionally(Throwable cause) {
        if (done) return false;
        done = true;
        this.failure = cause;
        return true;
    }
}
