package unnamed;

import com.selvoto.keyboard.R;

/** Button labels of the settings screens: a contact's rename and remove buttons, and a picker's confirm. */
public final class LayoutModifiers {
    public static final ComposableContent FIRST_BUTTON_CONTENT = label(-1207493617, R.string.contact_rename);
    public static final ComposableContent SECOND_BUTTON_CONTENT = label(1603722066, R.string.kb_remove);
    public static final ComposableContent CONFIRM_CONTENT = label(-1826316815, R.string.ok);

    static ComposableContent label(int key, int text) {
        return new ComposableContent(key, false, (TriFunction) (scope, composer, changed) -> {
            TextWidget.text(ResourceStrings.get(text, (Composer) composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                    (Composer) composer, 0, 0, 0);
            return Unit.INSTANCE;
        });
    }
}
