// Stands in for Kotlin's CompletedContinuation (renamed): marks a frame whose intercepted continuation was released.
package unnamed;

public final class NoHandle implements Continuation {
    public static final NoHandle INSTANCE = new NoHandle();

    private NoHandle() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWithResult(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
