// Stands in for the restart block of Material3's ScaffoldLayout (renamed): runs TextLayoutUtils.ScaffoldedPanel again with the same arguments.
package unnamed;

public final class PanelRestartLambda implements BinaryOperation {
    public final int floatingButtonPosition;
    public final ComposableContent topBar;
    public final ComposableContent body;
    public final BinaryOperation snackbar;
    public final BinaryOperation floatingButton;
    public final InsetsSpec insets;
    public final BinaryOperation bottomBar;
    public final int changed;

    public PanelRestartLambda(int floatingButtonPosition, ComposableContent topBar, ComposableContent body, BinaryOperation snackbar,
            BinaryOperation floatingButton, InsetsSpec insets, BinaryOperation bottomBar, int changed) {
        this.floatingButtonPosition = floatingButtonPosition;
        this.topBar = topBar;
        this.body = body;
        this.snackbar = snackbar;
        this.floatingButton = floatingButton;
        this.insets = insets;
        this.bottomBar = bottomBar;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        TextLayoutUtils.ScaffoldedPanel(floatingButtonPosition, topBar, body, snackbar, floatingButton, insets, bottomBar, (Composer) composer,
                ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
