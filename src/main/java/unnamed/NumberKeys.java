package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Keys of the number pads; each commits its text. */
public abstract class NumberKeys {
    /** A digit of the compact pads: key colored, large text. */
    public static FrameLayout digitKey(KeyboardPanelView panel, String text) {
        return key(panel, text, false, 22f);
    }

    /** A symbol beside the digits (". @ + - ( )"), in the function key color. */
    public static FrameLayout sideKey(KeyboardPanelView panel, String text) {
        return key(panel, text, true, 20f);
    }

    /** A key of the wide pad. */
    public static FrameLayout wideKey(KeyboardPanelView panel, String text) {
        return key(panel, text, false, 20f);
    }

    public static FrameLayout key(KeyboardPanelView panel, String text, boolean function, float size) {
        KeyboardViewFactory kit = panel.kit;
        FrameLayout key = kit.createKeyContainer(1f, function);
        TextView label = new TextView(key.getContext());
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(panel.theme.primaryText);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        key.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        key.setContentDescription(text);
        key.setOnClickListener(new ActionClickListener(kit, new SymbolCallback(panel, text, (byte) 3), (byte) 1));
        return key;
    }
}
