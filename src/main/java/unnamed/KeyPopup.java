package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter key suppliers, by kind: 0 the label (upper case while shifted), 1 the hint shown in the
 * corner and typed by an upward flick, 2 the menu a held key opens (hint, then both cases), 3 the
 * nine-key menu of owner's list, starting at the digit.
 */
public final class KeyPopup implements Action {
    public final Object owner;
    public final char key;
    public final byte kind;

    public KeyPopup(Object owner, char key, byte kind) {
        this.owner = owner;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 3) {
            List items = (List) owner;
            int digit = items.indexOf(String.valueOf(key));
            return new KeyMenu(items, Math.max(digit, 0), true);
        }
        KeyboardPanelView panel = (KeyboardPanelView) owner;
        switch (kind) {
            case 0:
                return String.valueOf(panel.getShift$app() > 0 ? Character.toUpperCase(key) : key);
            case 1:
                return KeyboardLayouts.getHintLabel(panel, key);
            default: {
                ArrayList items = new ArrayList();
                String hint = KeyboardLayouts.getHintLabel(panel, key);
                if (hint != null) items.add(hint);
                items.add(String.valueOf(key));
                items.add(String.valueOf(Character.toUpperCase(key)));
                return new KeyMenu(items, hint != null ? 1 : 0, true);
            }
        }
    }
}
