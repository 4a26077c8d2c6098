package unnamed;

/** Recomposes ImeUtils.ContentScreen with the arguments of its last run. */
public final class ContentScreenRestart implements BinaryOperation {
    public final ComposeModifier modifier;
    public final Tracker tracker;
    public final ComposableContent content;
    public final int changed;
    /** The kind its callers make; this restart has only the one. */
    public final byte kind;

    public ContentScreenRestart(ComposeModifier modifier, Tracker tracker, ComposableContent content, int changed, byte kind) {
        this.modifier = modifier;
        this.tracker = tracker;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ImeUtils.ContentScreen(modifier, tracker, content, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
