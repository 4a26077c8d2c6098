// Stands in for the restart step of a Material3 selectable chip (renamed lambda): runs ImeLayout.drawContent again with the same arguments.
package unnamed;

public final class ContentUpdater implements BinaryOperation {
    public final boolean selected;
    public final ComposeModifier modifier;
    public final Action onClick;
    public final boolean enabled;
    public final ComposableContent label;
    public final TextStyleSpec labelStyle;
    public final UiShape shape;
    public final PanelColors colors;
    public final SelectionStyle elevation;
    public final SurfaceStyle border;
    public final float minHeight;
    public final ScaffoldInsetsState padding;
    public final int changed;
    public final int changed1;

    public ContentUpdater(boolean selected, ComposeModifier modifier, Action onClick, boolean enabled, ComposableContent label,
            TextStyleSpec labelStyle, UiShape shape, PanelColors colors, SelectionStyle elevation, SurfaceStyle border,
            float minHeight, ScaffoldInsetsState padding, int changed, int changed1) {
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.labelStyle = labelStyle;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.minHeight = minHeight;
        this.padding = padding;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ImeLayout.drawContent(selected, modifier, onClick, enabled, label, labelStyle, shape, colors, elevation, border, minHeight,
                padding, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1), ComposeUtils.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
