/*
 * Composes the text of a picker's expand button from the expanded state.
 */
package unnamed;

import com.selvoto.keyboard.R;

/** The label of a picker's open/shut button: "More" while shut, "Cancel" while open. */
public final class ToggleLabel implements TriFunction {
    public final StateValue expanded;
    public final byte kind;

    public ToggleLabel(StateValue expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // While expanded shows the platform's cancel string, and otherwise the app's kb_more
        // string; the label changes whenever expanded changes.
        int text = (Boolean) expanded.getValue() ? android.R.string.cancel : R.string.kb_more;
        TextWidget.text(ResourceStrings.get(text, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
