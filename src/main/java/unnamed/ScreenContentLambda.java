/*
 * Chooses its body by tag. Tag 17 passes second to the content held in first and returns that
 * content's value. Any other tag reads first as the back action and second as the add-group flag.
 * It then lays out a full-width surface row holding the back button, the padded title and the
 * new-group button.
 */
package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

/**
 * Composable bodies of TextLayoutUtils. Tag 17: the saveable-state provider's content, given its holder.
 * Tag 22: the phrases screen's top bar: back, the title and "new group".
 */
public final class ScreenContentLambda implements BinaryOperation {
    /**
     * Both labels are built once when the class loads and shared by every composition.
     */
    private static final ComposableContent BACK = LayoutModifiers.label(-1207493003, R.string.kb_back);
    private static final ComposableContent NEW_GROUP = LayoutModifiers.label(-1207493004, R.string.phrases_add_group);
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
        // Only tag 17 takes this branch; every other tag falls through to the top bar, not just
        // 22.
        if (tag == 17) {
            return ((ComposableContent) first).invoke(second, composer, 0);
        }
        Action onBack = (Action) first;
        MutableValue addingGroup = (MutableValue) second;
        // The context is read outside the row so that the title lambda can capture it.
        Context context = (Context) composer.consume(AndroidLocals.context);
        Layouts.layout(Backgrounds.background(SizeModifiers.FILL_WIDTH, ColorValue.SURFACE, null), Layouts.ROW, (c, ignored) -> {
            Composer row = (Composer) c;
            ComposeBuilders.textButton(onBack, null, true, null, null, null, BACK, row, 0, 0);
            Layouts.layout(Paddings.padding(EmptyModifier.INSTANCE, 8f, 12f, 8f, 12f), Layouts.BOX,
                    (t, none) -> {
                        TextWidget.text(context.getString(R.string.kb_phrases), 22f, ColorValue.ON_SURFACE, (Composer) t);
                        return Unit.INSTANCE;
                    }, row);
            // This button only sets the flag to true; nothing in this class clears it.
            ComposeBuilders.textButton(() -> {
                addingGroup.setValue(true);
                return Unit.INSTANCE;
            }, null, true, null, null, null, NEW_GROUP, row, 0, 0);
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
