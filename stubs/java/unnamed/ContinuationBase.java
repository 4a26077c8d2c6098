// Stands in for Kotlin's kotlin.coroutines.jvm.internal.BaseContinuationImpl (renamed): a compiled suspend frame.
package unnamed;

import java.io.Serializable;

public abstract class ContinuationBase implements Continuation, Serializable {
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    /** Runs the frame's state machine on; returns its value or COROUTINE_SUSPENDED. */
    public abstract Object invokeSuspend(Object result);

    /** Frees the intercepted continuation when the frame is done; ContinuationImpl frames override it. */
    public void cancelJob() {
    }

    /** A fresh copy of a suspend lambda bound to value, resuming completion when done. */
    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /**
     * Runs this frame and, while each finishes without suspending, the frames that called it, in a loop
     * rather than by recursion; the outermost non-frame completion gets the final result.
     */
    @Override
    public final void resumeWithResult(Object result) {
        ContinuationBase frame = this;
        Object value = result;
        while (true) {
            Continuation caller = frame.completion;
            Object outcome;
            try {
                outcome = frame.invokeSuspend(value);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return;
            } catch (Throwable failure) {
                outcome = new FailedResult(failure);
            }
            frame.cancelJob();
            if (!(caller instanceof ContinuationBase)) {
                caller.resumeWithResult(outcome);
                return;
            }
            frame = (ContinuationBase) caller;
            value = outcome;
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
