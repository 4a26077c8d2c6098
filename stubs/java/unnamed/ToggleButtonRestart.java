// Stands in for the restart block of Compose foundation's text context menu (renamed): runs ButtonStyles.drawToggleButton again.
package unnamed;

public final class ToggleButtonRestart implements BinaryOperation {
    public final ComposeModifier modifier;
    public final EditFactory colors;
    public final Callback2 builder;
    public final int changed;
    public final int defaults;

    public ToggleButtonRestart(ComposeModifier modifier, EditFactory colors, Callback2 builder, int changed, int defaults) {
        this.modifier = modifier;
        this.colors = colors;
        this.builder = builder;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ButtonStyles.drawToggleButton(modifier, colors, builder, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
