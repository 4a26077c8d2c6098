/*
 * Keeps the title resource, starting text and both callbacks of one PhraseEditorDialog call so the
 * composer can show the dialog again with them.
 */
package unnamed;

/** The restart block of TextLayoutUtils.PhraseEditorDialog: runs it again with the same arguments. */
public final class EditorRestartLambda implements BinaryOperation {
    public final int titleRes;
    public final String initialText;
    public final Action onDismiss;
    public final Callback onConfirm;
    public final int changed;

    public EditorRestartLambda(int titleRes, String initialText, Action onDismiss, Callback onConfirm, int changed) {
        this.titleRes = titleRes;
        this.initialText = initialText;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer's second argument is ignored. The saved changed flags, with their lowest
        // bit set and passed through updateChangedFlags, are used instead.
        TextLayoutUtils.PhraseEditorDialog(titleRes, initialText, onDismiss, onConfirm, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
