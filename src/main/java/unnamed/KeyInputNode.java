package unnamed;

import android.view.KeyEvent;

public final class KeyInputNode extends tj1 implements KeyInputModifierNode {
    public Callback onEvent;
    public Callback onPreEvent;

    /**
     * Both handlers wrap the event in a new KeyEventWrapper. A missing handler means the event is reported as
     * unhandled (false).
     */
    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        Callback onEvent = this.onEvent;
        return onEvent != null ? ((Boolean)onEvent.invoke(new KeyEventWrapper(keyEvent))).booleanValue() : false;
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        Callback onPreEvent = this.onPreEvent;
        return onPreEvent == null ? false : ((Boolean)onPreEvent.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }
}
