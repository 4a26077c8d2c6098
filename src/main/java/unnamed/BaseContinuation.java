/*
 * Continuation base that keeps its coroutine context and a parent link. cancelJob detaches from
 * the parent by disposing the handle stored in the parent's state slot, then swaps parent for the
 * NoHandle marker.
 */
package unnamed;

import java.util.Objects;

public abstract class BaseContinuation extends ContinuationBase {
    public transient Continuation parent;
    public final CoroutineContext context;

    public BaseContinuation(Continuation completion) {
        // A null completion leaves context null; getContext then throws NullPointerException.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public BaseContinuation(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Objects.requireNonNull(context);
        return context;
    }

    @Override
    public void cancelJob() {
        Continuation continuation = this.parent;
        // A null parent or a self-link skips disposal, but parent is still replaced afterwards.
        if (!(continuation == null || continuation == this)) {
            DisposableHandle handle = null;
            CoroutineContextElement p = this.getContext().get(ContextKeys.INTERCEPTOR);
            // Throws NullPointerException when the context has no ContextKeys.INTERCEPTOR element.
            Objects.requireNonNull(p);
            AbstractDispatcher dispatcher = (AbstractDispatcher) p;
            // The parent must be a JobHolder and the interceptor an AbstractDispatcher; otherwise
            // these casts throw ClassCastException.
            JobHolder holder = (JobHolder) continuation;
            // Wait until the state slot leaves its transient value.
            do {
            } while (UnsafeAccess.UNSAFE.getObjectVolatile(holder, JobHolder.stateOffset) == MathUtils2.EMPTY_STATE);
            // Only a DisposableHandle state is disposed; any other value is left alone.
            Object state = UnsafeAccess.UNSAFE.getObjectVolatile(holder, JobHolder.stateOffset);
            if (state instanceof DisposableHandle) handle = (DisposableHandle) state;
            if (handle != null) handle.dispose();
        }
        this.parent = NoHandle.INSTANCE;
    }
}
