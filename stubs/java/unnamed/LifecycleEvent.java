// Stands in for AndroidX's Lifecycle.Event (renamed): the steps between lifecycle states.
package unnamed;

public enum LifecycleEvent {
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

    /** The event that leaves state upwards, or null from DESTROYED and RESUMED. */
    public static LifecycleEvent upFrom(LifecycleState state) {
        switch (state) {
            case INITIALIZED: return ON_CREATE;
            case CREATED: return ON_START;
            case STARTED: return ON_RESUME;
            default: return null;
        }
    }

    /** The event that leaves state downwards, or null from DESTROYED and INITIALIZED. */
    public static LifecycleEvent downFrom(LifecycleState state) {
        switch (state) {
            case RESUMED: return ON_PAUSE;
            case STARTED: return ON_STOP;
            case CREATED: return ON_DESTROY;
            default: return null;
        }
    }
}
