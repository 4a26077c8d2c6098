/*
 * Composes the clipboard settings card by handing the history switch state and a remembered
 * item-count state to SettingsScreenContent with kind 3.
 */
package unnamed;

import android.content.Context;

/** The clipboard card (SettingsScreenContent kind 3) around the history switch's state. */
public final class SwitchRowContent implements TriFunction {
    public final MutableValue history;
    public final byte kind;

    public SwitchRowContent(MutableValue history, byte kind) {
        this.history = history;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The capacity is read from ClipHistory only when the slot is first filled; later
        // recompositions reuse the same IntState instead of reading it again.
        Object maxItems = composer.rememberedValue();
        if (maxItems == Composer.EMPTY) {
            maxItems = new IntState(ClipHistory.capacity());
            composer.updateRememberedValue(maxItems);
        }
        Context context = (Context) composer.consume(AndroidLocals.context);
        // The card is built anew on each composition, with changed flags passed as 0.
        return new SettingsScreenContent(context, history, maxItems, (byte) 3).invoke(scope, composer, 0);
    }
}
