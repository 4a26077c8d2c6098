// Stands in for the slider's onTap callback (renamed), over its state.
package unnamed;

public final class ModifierGuard {
    public final ModifierState state;
    public final byte kind;

    public ModifierGuard(ModifierState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }
}
