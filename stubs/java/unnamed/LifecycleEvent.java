// Stands in for AndroidX's Lifecycle.Event (renamed): the steps between lifecycle states.
package unnamed;

public enum LifecycleEvent {
    /**
     * No ON_ANY constant, unlike AndroidX's Lifecycle.Event, which has one.
     */
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY;

    public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

    public LifecycleState targetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return LifecycleState.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleState.STARTED;
            case ON_RESUME:
                return LifecycleState.RESUMED;
            default:
                return LifecycleState.DESTROYED;
        }
    }
}
