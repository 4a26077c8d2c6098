// Stands in for Compose runtime's Recomposer (renamed) as its effect-job completion handler uses it; guarded by lock.
package unnamed;

public final class RecomposeLoop {
    public final Object lock = new Object();
    public final StateCell stateFlow = new StateCell(RecomposeState.Inactive);
    /** The effect job; null once it has completed. */
    public WorkJob job;
    public Object runner;
    public Throwable closeCause;
}
