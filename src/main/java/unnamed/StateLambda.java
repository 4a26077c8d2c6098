package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

/**
 * Composable bodies of the phrase screens over one state. Tag 0: the editor's text field, bound to
 * the draft. Tag 5: the "add phrase" button, which sets the adding flag.
 */
public final class StateLambda implements BinaryOperation {
    public final MutableValue state;
    public final byte tag;

    public StateLambda(MutableValue state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (tag == 0) {
            BasicUi.textField(state, composer);
            return Unit.INSTANCE;
        }
        String label = ((Context) composer.consume(AndroidLocals.context)).getString(R.string.phrases_add);
        ComposeModifier button = BasicUi.padding(BasicUi.background(EmptyModifier.INSTANCE, BasicUi.PRIMARY), 16f, 16f, 16f, 16f);
        BasicUi.layout(BasicUi.clickable(button, () -> {
            state.setValue(true);
            return Unit.INSTANCE;
        }), BasicUi.BOX, (c, ignored) -> {
            BasicUi.text(label, 16f, BasicUi.SURFACE, (Composer) c);
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
