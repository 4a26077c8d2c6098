// Stands in for AndroidX concurrent-futures' AbstractResolvableFuture.Cancellation (renamed): the state of a cancelled future.
package unnamed;

public final class CancelledState {
    public final boolean interrupted;

    public CancelledState(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
