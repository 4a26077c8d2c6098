// Stands in for SelectionContainer's preview key handler (renamed): Escape or Back clears a selection before the content sees the key. Kind 0 is the only one its callers make.
package unnamed;

import android.view.KeyEvent;

public final class KeyEventCallback implements Callback {
    public final SelectionController controller;
    public final byte kind;

    public KeyEventCallback(SelectionController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    /** Gets an android KeyEvent; returns whether it was used. */
    @Override
    public Object invoke(Object argument) {
        KeyEvent event = (KeyEvent) argument;
        int code = event.getKeyCode();
        if (event.getAction() != KeyEvent.ACTION_UP || code != KeyEvent.KEYCODE_ESCAPE && code != KeyEvent.KEYCODE_BACK
                || controller.currentSelection() == null) {
            return false;
        }
        controller.clearSelection();
        return true;
    }
}
