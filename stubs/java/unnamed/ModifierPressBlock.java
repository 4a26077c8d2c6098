// Stands in for the slider's onPress block (renamed), over its state.
package unnamed;

public final class ModifierPressBlock {
    public final ModifierState state;
    public final Continuation continuation;

    public ModifierPressBlock(ModifierState state, Continuation continuation) {
        this.state = state;
        this.continuation = continuation;
    }
}
