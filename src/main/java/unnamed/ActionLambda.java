package unnamed;

/**
 * Composable bodies of the phrase screens over an action. Tag 11: a dialog's cancel button. Tag 13:
 * the restart block of PhrasesScreen, with the action as its onBack.
 */
public final class ActionLambda implements BinaryOperation {
    private static final ComposableContent CANCEL = LayoutModifiers.label(-1207493005, android.R.string.cancel);
    public final Action action;
    public final int changed;
    public final byte tag;

    public ActionLambda(Action action, byte tag) {
        this(action, 0, tag);
    }

    public ActionLambda(Action action, int changed, byte tag) {
        this.action = action;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        Composer composer = (Composer) composerArg;
        if (tag == 13) {
            TextLayoutUtils.PhrasesScreen(action, composer, ComposeUtils.updateChangedFlags(changed | 1));
        } else {
            ComposeBuilders.textButton(action, null, true, null, null, null, CANCEL, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
