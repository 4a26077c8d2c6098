// Stands in for Material3 Scaffold's surface content (renamed lambda): the scaffold layout with the resolved slots.
package unnamed;

public final class ScaffoldContentLambda implements BinaryOperation {
    public final int floatingButtonPosition;
    public final ComposableContent topBar;
    public final ComposableContent content;
    public final BinaryOperation snackbar;
    public final BinaryOperation floatingButton;
    public final InsetsState insets;
    public final BinaryOperation bottomBar;

    public ScaffoldContentLambda(int floatingButtonPosition, ComposableContent topBar, ComposableContent content, BinaryOperation snackbar,
            BinaryOperation floatingButton, InsetsState insets, BinaryOperation bottomBar) {
        this.floatingButtonPosition = floatingButtonPosition;
        this.topBar = topBar;
        this.content = content;
        this.snackbar = snackbar;
        this.floatingButton = floatingButton;
        this.insets = insets;
        this.bottomBar = bottomBar;
    }

    /**
     * The changed flags are ignored, so this stub never skips the call, unlike a Compose lambda,
     * which skips when nothing has changed.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        TextLayoutUtils.ScaffoldedPanel(floatingButtonPosition, topBar, content, snackbar, floatingButton, insets, bottomBar, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
