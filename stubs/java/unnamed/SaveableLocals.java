// Stands in for Compose runtime's LocalSaveableStateRegistry (renamed): null where nothing saves state.
package unnamed;

public final class SaveableLocals {
    public static final LocalKey registry = new LocalKey(() -> null);
}
