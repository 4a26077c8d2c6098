// Stands in for a renamed library runnable holder (unknown): its task runs once and is then cleared.
package unnamed;

public final class OneShotRunnable {
    public Runnable task;

    public OneShotRunnable(Runnable task) {
        this.task = task;
    }
}
