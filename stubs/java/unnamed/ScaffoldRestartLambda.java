// Stands in for the restart block of Material3's Scaffold (renamed): runs TextLayoutUtils.ModalSheetContent again with the resolved arguments.
package unnamed;

public final class ScaffoldRestartLambda implements BinaryOperation {
    public final ComposeModifier modifier;
    public final ComposableContent topBar;
    public final BinaryOperation bottomBar;
    public final BinaryOperation snackbar;
    public final BinaryOperation floatingButton;
    public final int floatingButtonPosition;
    public final long containerColor;
    public final long contentColor;
    public final InsetsSpec insets;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;

    public ScaffoldRestartLambda(ComposeModifier modifier, ComposableContent topBar, BinaryOperation bottomBar, BinaryOperation snackbar,
            BinaryOperation floatingButton, int floatingButtonPosition, long containerColor, long contentColor, InsetsSpec insets,
            ComposableContent content, int changed, int defaults) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbar = snackbar;
        this.floatingButton = floatingButton;
        this.floatingButtonPosition = floatingButtonPosition;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.insets = insets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        TextLayoutUtils.ModalSheetContent(modifier, topBar, bottomBar, snackbar, floatingButton, floatingButtonPosition, containerColor, contentColor,
                insets, content, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
