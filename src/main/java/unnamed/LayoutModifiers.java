package unnamed;

import com.selvoto.keyboard.R;

/** Button labels of the settings screens: a contact's rename and remove buttons, a picker's confirm and pairing's pair button. */
public final class LayoutModifiers {
    public static final ComposableContent FIRST_BUTTON_CONTENT = label(-1207493617, R.string.contact_rename);
    public static final ComposableContent SECOND_BUTTON_CONTENT = label(1603722066, R.string.kb_remove);
    public static final ComposableContent CONFIRM_CONTENT = label(-1826316815, R.string.ok);
    public static final ComposableContent PAIR_CONTENT = label(-1826316816, R.string.pair_button);

    static ComposableContent label(int key, int text) {
        return new ComposableContent(key, false, (TriFunction) (scope, composer, changed) -> {
            TextWidget.text(ResourceStrings.get(text, (Composer) composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                    (Composer) composer, 0, 0, 0);
            return Unit.INSTANCE;
        });
    }
}
