package unnamed;

/**
 * A LifecycleSource that also hands out its lifecycle object.
 */
public interface LifecycleHolder extends LifecycleSource {
    TrieCursor lifecycle();
}
