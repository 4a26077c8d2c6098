// Stands in for a renamed coroutine producer (unknown): the deferred it completes.
package unnamed;

public final class Producer {
    public final Completable continuation;

    public Producer(Completable continuation) {
        this.continuation = continuation;
    }
}
