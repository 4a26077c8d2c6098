// Stands in for the restart step of a Material3 filter chip (renamed lambda): runs ImeLayout.drawPanel again with the same arguments.
package unnamed;

public final class PanelUpdater implements BinaryOperation {
    public final boolean selected;
    public final Action onClick;
    public final ComposableContent label;
    public final ComposeModifier modifier;
    public final boolean enabled;
    public final UiShape shape;
    public final PanelColors colors;
    public final SelectionStyle elevation;
    public final SurfaceStyle border;
    public final int changed;

    public PanelUpdater(boolean selected, Action onClick, ComposableContent label, ComposeModifier modifier, boolean enabled,
            UiShape shape, PanelColors colors, SelectionStyle elevation, SurfaceStyle border, int changed) {
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ImeLayout.drawPanel(selected, onClick, label, modifier, enabled, shape, colors, elevation, border, (Composer) composer,
                ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
