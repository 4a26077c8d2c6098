package unnamed;

/** Recomposes ImeUtils.RadioDot with the arguments of its last run. */
public final class RadioDotRestart implements BinaryOperation {
    public final boolean selected;
    public final Action onClick;
    public final ComposeModifier modifier;
    public final boolean enabled;
    public final DotColors colors;
    public final int changed;
    /** The kind its callers make; this restart has only the one. */
    public final byte kind;

    public RadioDotRestart(boolean selected, Action onClick, ComposeModifier modifier, boolean enabled, DotColors colors, int changed, byte kind) {
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ImeUtils.RadioDot(selected, onClick, modifier, enabled, colors, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
