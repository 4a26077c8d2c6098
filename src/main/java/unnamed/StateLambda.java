/*
 * Holds two composable bodies chosen by tag, and any tag other than 0 draws the add button. For
 * tag 0, state holds the draft String. The field remembers the last TextValue it reported, so the
 * cursor and selection survive recomposition.
 */
package unnamed;

import com.selvoto.keyboard.R;

/**
 * Composable bodies of the phrase screens over one state. Tag 0: the editor's text field, bound to
 * the draft. Tag 5: the "add phrase" button, which sets the adding flag.
 */
public final class StateLambda implements BinaryOperation {
    /**
     * Built once for the class and shared as the button label by every instance.
     */
    private static final ComposableContent ADD = LayoutModifiers.label(-1207493006, R.string.phrases_add);
    public final MutableValue state;
    public final byte tag;
    private TextValue lastValue;

    public StateLambda(MutableValue state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (tag == 0) {
            String text = (String) state.getValue();
            // lastValue is reused when its text still equals the state. Otherwise, for example
            // after the state changed elsewhere, a new value puts a collapsed cursor at the end:
            // "abc" gives a range at 3.
            TextValue current = lastValue != null && lastValue.text.text.equals(text) ? lastValue
                    : new TextValue(new AnnotatedText(text), TextRanges.packRange(text.length(), text.length()));
            CoreTextField.coreTextField(current, value -> {
                // Stored before the state write, so the next recomposition finds matching text and
                // keeps this value.
                lastValue = (TextValue) value;
                state.setValue(lastValue.text.text);
                return Unit.INSTANCE;
            }, SizeModifiers.FILL_WIDTH, null, null, null, null, null, true, Integer.MAX_VALUE, 1, null, null, true,
                    new ComposableContent(0, false, (TriFunction) (field, c, f) -> ((BinaryOperation) field).invoke(c, 0)), composer, 0, 0);
            return Unit.INSTANCE;
        }
        // For non-zero tags, state holds a Boolean, and the click only ever raises it.
        ComposeBuilders.button(() -> {
            state.setValue(true);
            return Unit.INSTANCE;
        }, null, true, null, null, null, null, ADD, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
