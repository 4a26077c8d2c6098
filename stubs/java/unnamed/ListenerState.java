// Stands in for AndroidX CallbackToFutureAdapter.Completer (renamed): completes the future it handed out (executorHolder); future holds the listeners run when the consumer cancels that one; keyClass is the tag shown by toString.
package unnamed;

public final class ListenerState {
    public Object keyClass;
    public ObservableFuture executorHolder;
    public ListenerRegistry future;

    public boolean set(Object value) {
        ObservableFuture target = executorHolder;
        boolean done = target != null && target.delegate.set(value);
        if (done) release();
        return done;
    }

    public boolean setException(Throwable throwable) {
        ObservableFuture target = executorHolder;
        boolean done = target != null && target.delegate.setException(throwable);
        if (done) release();
        return done;
    }

    public boolean setCancelled() {
        ObservableFuture target = executorHolder;
        boolean done = target != null && target.delegate.cancel(true);
        if (done) release();
        return done;
    }

    private void release() {
        keyClass = null;
        executorHolder = null;
        future = null;
    }
}
