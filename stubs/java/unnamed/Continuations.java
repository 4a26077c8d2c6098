// Stands in for Kotlin's intercepted() intrinsic (IntrinsicsKt / ContinuationImpl, renamed).
package unnamed;

public final class Continuations {
    /** The frame wrapped by its context's dispatcher, made once and kept on the frame until released. */
    public static Continuation intercepted(Continuation continuation) {
        if (!(continuation instanceof BaseContinuation)) return continuation;
        BaseContinuation frame = (BaseContinuation) continuation;
        if (frame.parent == null) {
            CoroutineContextElement interceptor = frame.getContext().get(ContextKeys.INTERCEPTOR);
            frame.parent = interceptor instanceof AbstractDispatcher ? new JobHolder((AbstractDispatcher) interceptor, frame) : frame;
        }
        return frame.parent;
    }
}
