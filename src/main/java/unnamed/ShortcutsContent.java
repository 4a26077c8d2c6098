/*
 * Renders the typing settings card as a three-argument composable body. First comes a row with no
 * value line, whose tap asks InputMethodManager to show the system keyboard picker. Then come
 * three preference switches, each handed its own MutableValue and kind code through
 * SettingsSections.prefSwitch.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.selvoto.keyboard.R;

/**
 * The typing card: a row that opens the system's keyboard picker, and the switches for English
 * prediction (PrefsAction kind 16), spelling correction (17) and emoji suggestions (19).
 */
public final class ShortcutsContent implements TriFunction {
    public final ScopeParams shortcuts;
    public final Context context;
    public final MutableValue predict;
    public final MutableValue spellCorrect;
    public final MutableValue emojiSuggest;

    public ShortcutsContent(ScopeParams shortcuts, Context context, MutableValue predict, MutableValue spellCorrect, MutableValue emojiSuggest) {
        this.shortcuts = shortcuts;
        this.context = context;
        this.predict = predict;
        this.spellCorrect = spellCorrect;
        this.emojiSuggest = emojiSuggest;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The null value leaves the item's second text line out. The context is read only when the
        // row is tapped, not while composing.
        SettingsWidgets.item(ResourceStrings.get(R.string.settings_choose_keyboard, composer), null, () -> {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
            return Unit.INSTANCE;
        }, composer, 0);
        // The switches are called in a fixed order after the picker row. Each one pairs a string
        // resource with its state holder and kind code.
        SettingsSections.prefSwitch(R.string.settings_predict, predict, 16, composer);
        SettingsSections.prefSwitch(R.string.settings_spell_correct, spellCorrect, 17, composer);
        SettingsSections.prefSwitch(R.string.settings_emoji_suggest, emojiSuggest, 19, composer);
        return Unit.INSTANCE;
    }
}
