// Stands in for AndroidX concurrent-futures' AbstractResolvableFuture (renamed): completed once by set, setException or cancel, then runs its listeners.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * There is no setFuture, unlike AndroidX's AbstractResolvableFuture, so a value cannot be taken
 * from another future here.
 */
public abstract class ListenerRegistry implements ListenableFuture {
    private static final Object NULL = new Object();

    /** null while pending, then the value (NULL for null), a Failure or a CancelledState. */
    public volatile Object state;
    private ArrayList<Object[]> listeners = new ArrayList<>();

    public boolean set(Object value) {
        return complete(value == null ? NULL : value);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // This only records the cancellation, unlike AndroidX, which also calls an interruptTask
        // hook when mayInterruptIfRunning is true.
        return complete(new CancelledState(mayInterruptIfRunning));
    }

    /**
     * No afterDone hook runs here, unlike AndroidX, which calls one each time the future
     * completes.
     */
    private boolean complete(Object result) {
        ArrayList<Object[]> pending;
        synchronized (this) {
            if (state != null) return false;
            state = result;
            pending = listeners;
            listeners = null;
            notifyAll();
        }
        for (Object[] entry : pending) execute((Runnable) entry[0], (Executor) entry[1]);
        return true;
    }

    private static void execute(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            // A failing executor must not keep the other listeners from running.
            Logger.getLogger(ListenerRegistry.class.getName()).log(Level.SEVERE, "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (state == null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    @Override
    public boolean isDone() {
        return state != null;
    }

    @Override
    public boolean isCancelled() {
        return state instanceof CancelledState;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (state == null) wait();
        }
        return report(state);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (state == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(state);
    }

    private static Object report(Object result) throws ExecutionException {
        if (result instanceof CancelledState) throw new CancellationException("Task was cancelled.");
        if (result instanceof Failure) throw new ExecutionException(((Failure) result).cause);
        return result == NULL ? null : result;
    }

    @Override
    public String toString() {
        Object result = state;
        String status = result == null ? "PENDING" : result instanceof CancelledState ? "CANCELLED"
                : result instanceof Failure ? "FAILURE, cause=[" + ((Failure) result).cause + "]"
                : "SUCCESS, result=[" + (result == NULL ? null : result) + "]";
        return super.toString() + "[status=" + status + "]";
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
