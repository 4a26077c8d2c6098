package unnamed;

import com.selvoto.keyboard.R;

/** A card row that opens another screen: kind 2 the custom symbols, kind 3 the phrases. */
public final class ToggleRowContent implements TriFunction {
    public final Action open;
    public final byte kind;

    public ToggleRowContent(Action open, byte kind) {
        this.open = open;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        SettingsWidgets.item(ResourceStrings.get(kind == 2 ? R.string.settings_symbols : R.string.kb_phrases, composer), null, open, composer, 0);
        return Unit.INSTANCE;
    }
}
