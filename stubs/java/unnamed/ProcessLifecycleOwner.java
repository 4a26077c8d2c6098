// Stands in for AndroidX's process lifecycle owner (renamed): counts of started and resumed activities and what was sent.
package unnamed;

public final class ProcessLifecycleOwner {
    public final LifecycleTracker registry;
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public ProcessLifecycleOwner(LifecycleTracker registry) {
        this.registry = registry;
    }
}
