package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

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
        String ok = ((Context) composer.consume(AndroidLocals.context)).getString(R.string.ok);
        BasicUi.textButton(ok, () -> onConfirm.invoke(draftState.getValue()), composer);
        return Unit.INSTANCE;
    }
}
