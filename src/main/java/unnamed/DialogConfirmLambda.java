/*
 * Draws a dialog's confirm button through ComposeBuilders.textButton, using
 * LayoutModifiers.CONFIRM_CONTENT for the button's content.
 */
package unnamed;

/** A dialog's OK button: hands the draft text to onConfirm. */
public final class DialogConfirmLambda implements BinaryOperation {
    public final Callback onConfirm;
    public final MutableValue draftState;
    public final byte tag;

    public DialogConfirmLambda(Callback onConfirm, MutableValue draftState, byte tag) {
        this.onConfirm = onConfirm;
        this.draftState = draftState;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // draftState is read inside the click lambda, so onConfirm gets the draft as it is at the
        // moment of the tap, not as it was when the button was composed.
        ComposeBuilders.textButton(() -> onConfirm.invoke(draftState.getValue()), null, true, null, null, null, LayoutModifiers.CONFIRM_CONTENT, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
