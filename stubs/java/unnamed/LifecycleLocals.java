// Stands in for AndroidX lifecycle-compose's LocalLifecycleOwner (renamed), which the hosting view provides.
package unnamed;

public final class LifecycleLocals {
    public static final LocalKey owner = new LocalKey(() -> AndroidLocals.missing("LocalLifecycleOwner"));
}
