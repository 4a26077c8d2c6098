package unnamed;

/** Recomposes ImeUtils.ContentHost with the arguments of its last run. */
public final class ContentHostRestart implements BinaryOperation {
    public final ComposeModifier modifier;
    public final ComposableContent content;
    public final int changed;
    /** The kind its callers make; this restart has only the one. */
    public final byte kind;

    public ContentHostRestart(ComposeModifier modifier, ComposableContent content, int changed, byte kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ImeUtils.ContentHost(modifier, content, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
