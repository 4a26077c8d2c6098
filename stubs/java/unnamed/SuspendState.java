// Stands in for kotlinx's JobSupport.Finishing (renamed): a job that is cancelling or completing.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public final class SuspendState implements IncompleteState {
    public final NodeList resumer;
    public boolean isCompleting;
    /** Set once the final state is chosen; no failure is added after that. */
    public boolean sealed;
    public volatile Throwable rootCause;
    public final ArrayList<Throwable> exceptions = new ArrayList<>();

    public SuspendState(NodeList list, boolean isCompleting, Throwable rootCause) {
        this.resumer = list;
        this.isCompleting = isCompleting;
        if (rootCause != null) addException(rootCause);
    }

    @Override
    public boolean c() {
        return rootCause == null;
    }

    @Override
    public NodeList d() {
        return resumer;
    }

    /** Records a failure once; the first one is the root cause. */
    public synchronized void addException(Throwable exception) {
        for (Throwable known : exceptions) if (known == exception) return;
        exceptions.add(exception);
        if (rootCause == null) rootCause = exception;
    }

    /** The first failure that is not a cancellation, with the other such failures suppressed in it, else the root cause. */
    public synchronized Throwable finalCause() {
        Throwable result = null;
        for (Throwable exception : exceptions) {
            if (exception instanceof CancellationException) continue;
            if (result == null) result = exception;
            else if (exception != result) result.addSuppressed(exception);
        }
        return result != null ? result : rootCause;
    }
}
