// Stands in for a renamed job state (unknown): whether the job runs or was cancelled, and what it does once cancelled.
package unnamed;

public abstract class JobState {
    public boolean cancelled;
    public boolean running;

    public abstract void onCancel();
}
