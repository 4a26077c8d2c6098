// Stands in for kotlinx's StackFrameContinuation (renamed): the caller's completion, seen under the context a block runs in.
package unnamed;

public final class ContinuationWrapper implements Continuation {
    public final Continuation completion;
    public final CoroutineContext context;

    public ContinuationWrapper(Continuation completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWithResult(Object result) {
        completion.resumeWithResult(result);
    }
}
