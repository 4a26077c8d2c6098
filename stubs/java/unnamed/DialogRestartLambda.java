// Stands in for the restart block of Material3's AlertDialog (renamed): runs KeyboardUiUtils.ComposeKeyboardPanel again with the arguments it last resolved.
package unnamed;

public final class DialogRestartLambda implements BinaryOperation {
    public final Action onDismiss;
    public final ComposableContent confirmButton;
    public final ComposeModifier modifier;
    public final BinaryOperation dismissButton;
    public final BinaryOperation icon;
    public final BinaryOperation title;
    public final UiShape shape;
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final PanelState properties;
    public final int changed;
    public final int defaults;

    public DialogRestartLambda(Action onDismiss, ComposableContent confirmButton, ComposeModifier modifier, BinaryOperation dismissButton, BinaryOperation icon, BinaryOperation title, UiShape shape, long containerColor, long iconColor, long titleColor, long textColor, PanelState properties, int changed, int defaults) {
        this.onDismiss = onDismiss;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.properties = properties;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        KeyboardUiUtils.ComposeKeyboardPanel(onDismiss, confirmButton, modifier, dismissButton, icon, title, shape, containerColor, iconColor, titleColor, textColor, properties, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
