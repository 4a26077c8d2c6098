// Stands in for kotlinx's CompletedExceptionally (renamed): the final state of a failed or cancelled job.
package unnamed;

public final class FailedState {
    public static final long handledOffset = UnsafeAccess.offset(FailedState.class, "handled");
    public final Throwable cause;
    /** 1 once a parent or an exception handler took the failure over. */
    public volatile int handled;

    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }

    public boolean makeHandled() {
        return UnsafeAccess.UNSAFE.compareAndSwapInt(this, handledOffset, 0, 1);
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + cause + "]";
    }
}
