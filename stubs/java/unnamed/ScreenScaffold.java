// Stands in for a renamed scaffold composable (unknown): a bar slot above the screen's content.
package unnamed;

public final class ScreenScaffold {
    /** bar, then content below it, in a column as wide as the screen; holder is not read. */
    public static void scaffold(BinaryOperation bar, ComposableContent content, InteractionHolder holder, Composer composer, int changed) {
        Layouts.layout(SizeModifiers.FILL_SIZE, Layouts.COLUMN, (c, ignored) -> {
            bar.invoke(c, 0);
            content.invoke(c, 0);
            return Unit.INSTANCE;
        }, composer);
    }
}
