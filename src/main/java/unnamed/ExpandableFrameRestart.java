/*
 * Captures the label, icon, click action, expanded flag and styling of one
 * ImeUtils.ExpandableFrame call so the composer can run it again unchanged.
 */
package unnamed;

/** Recomposes ImeUtils.ExpandableFrame with the arguments of its last run. */
public final class ExpandableFrameRestart implements BinaryOperation {
    public final ComposableContent label;
    public final ComposableContent icon;
    public final Action onClick;
    public final ComposeModifier modifier;
    /**
     * Fixed at capture time: the rerun shows the same expanded state as the call it repeats, not a
     * newer one.
     */
    public final boolean expanded;
    public final UiShape shape;
    public final long containerColor;
    public final long contentColor;
    public final ElevationSpec elevation;
    public final int changed;

    public ExpandableFrameRestart(ComposableContent label, ComposableContent icon, Action onClick, ComposeModifier modifier, boolean expanded, UiShape shape, long containerColor, long contentColor, ElevationSpec elevation, int changed) {
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.expanded = expanded;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The composer's changedArg is ignored. The saved flags, with their lowest bit set and
        // passed through updateChangedFlags, are passed instead.
        ImeUtils.ExpandableFrame(label, icon, onClick, modifier, expanded, shape, containerColor, contentColor, elevation, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
