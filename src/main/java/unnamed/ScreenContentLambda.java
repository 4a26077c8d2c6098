package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

/**
 * Composable bodies of TextLayoutUtils. Tag 17: the saveable-state provider's content, given its holder.
 * Tag 22: the phrases screen's top bar: back, the title and "new group".
 */
public final class ScreenContentLambda implements BinaryOperation {
    public final Object first;
    public final Object second;
    public final byte tag;

    public ScreenContentLambda(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (tag == 17) {
            return ((ComposableContent) first).invoke(second, composer, 0);
        }
        Action onBack = (Action) first;
        MutableValue addingGroup = (MutableValue) second;
        Context context = (Context) composer.consume(AndroidLocals.context);
        BasicUi.layout(BasicUi.fill(BasicUi.background(EmptyModifier.INSTANCE, BasicUi.SURFACE), false), BasicUi.ROW, (c, ignored) -> {
            Composer row = (Composer) c;
            BasicUi.textButton(context.getString(R.string.kb_back), onBack, row);
            BasicUi.layout(BasicUi.padding(EmptyModifier.INSTANCE, 8f, 12f, 8f, 12f), BasicUi.BOX,
                    (t, none) -> {
                        BasicUi.text(context.getString(R.string.kb_phrases), 22f, BasicUi.ON_SURFACE, (Composer) t);
                        return Unit.INSTANCE;
                    }, row);
            BasicUi.textButton(context.getString(R.string.phrases_add_group), () -> {
                addingGroup.setValue(true);
                return Unit.INSTANCE;
            }, row);
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
