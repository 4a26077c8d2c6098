// Stands in for Compose UI's LocalSavedStateRegistryOwner (renamed), which the hosting view provides.
package unnamed;

public final class SavedStateLocals {
    public static final LocalKey owner = new LocalKey(() -> AndroidLocals.missing("LocalSavedStateRegistryOwner"));
}
