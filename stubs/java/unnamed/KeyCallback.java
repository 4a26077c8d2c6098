// Stands in for SelectionContainer's key handler (renamed): Ctrl+C or the copy key copies the selection. Kind 5 is the only one its callers make.
package unnamed;

import android.view.KeyEvent;

public final class KeyCallback implements Callback {
    public final SelectionController controller;
    public final byte kind;

    public KeyCallback(SelectionController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    /** Gets an android KeyEvent; returns whether it was used. */
    @Override
    public Object invoke(Object argument) {
        KeyEvent event = (KeyEvent) argument;
        boolean copy = event.getAction() == KeyEvent.ACTION_DOWN
                && (event.getKeyCode() == KeyEvent.KEYCODE_COPY || event.isCtrlPressed() && event.getKeyCode() == KeyEvent.KEYCODE_C);
        return copy && controller.copy();
    }
}
