// Stands in for the restart block of LazySaveableStateHolderProvider (renamed): runs TextLayoutUtils.ConfirmDialogHost again.
package unnamed;

public final class ContentRestartLambda implements BinaryOperation {
    public final ComposableContent content;
    public final int changed;
    public final byte tag;

    public ContentRestartLambda(ComposableContent content, int changed, byte tag) {
        this.content = content;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        TextLayoutUtils.ConfirmDialogHost(content, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
