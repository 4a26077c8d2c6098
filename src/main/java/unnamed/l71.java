package unnamed;

import android.view.KeyEvent;

public final class l71 extends tj1 implements k71 {
    public ut0 h0;
    public ut0 i0;

    /**
     * Both handlers wrap the event in a new h71. A missing handler means the event is reported as
     * unhandled (false).
     */
    @Override
    public final boolean V(KeyEvent keyEvent) {
        ut0 onEvent = this.h0;
        return onEvent != null ? ((Boolean)onEvent.g(new h71(keyEvent))).booleanValue() : false;
    }

    @Override
    public final boolean l(KeyEvent keyEvent) {
        ut0 onPreEvent = this.i0;
        return onPreEvent == null ? false : ((Boolean)onPreEvent.g(new h71(keyEvent))).booleanValue();
    }
}
