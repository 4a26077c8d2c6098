package unnamed;

/**
 * A LifecycleProvider that also hands out its lifecycle object.
 */
public interface LifecycleHolder extends LifecycleProvider {
    LifecycleTracker lifecycle();
}
