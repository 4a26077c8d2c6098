/*
 * Holds every argument of one ImeUtils.ContentFrame call so the composer can run that call again,
 * unchanged, when the frame must be redrawn.
 */
package unnamed;

/** Recomposes ImeUtils.ContentFrame with the arguments of its last run. */
public final class ContentFrameRestart implements BinaryOperation {
    public final Action onClick;
    public final ComposeModifier modifier;
    public final UiShape shape;
    public final long containerColor;
    public final long contentColor;
    public final ElevationSpec elevation;
    public final ComposableContent content;
    public final int changed;

    public ContentFrameRestart(Action onClick, ComposeModifier modifier, UiShape shape, long containerColor, long contentColor, ElevationSpec elevation, ComposableContent content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changedArg the composer passes is ignored. The saved flags, with their lowest bit
        // set and passed through updateChangedFlags, go in its place, so the rerun gets the same
        // arguments as the call it repeats.
        ImeUtils.ContentFrame(onClick, modifier, shape, containerColor, contentColor, elevation, content, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
