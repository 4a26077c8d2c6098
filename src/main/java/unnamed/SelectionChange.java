/*
 * Clamps both ends of the new selection into the service's message buffer, stores them as
 * cursorPosition and lastKeyCode, then redraws the input view.
 */
package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

/** The edit row moved its selection (kind 15): the message buffer's caret and anchor follow. */
public final class SelectionChange {
    public final KeyboardPanelView panel;
    public final byte kind;

    public SelectionChange(KeyboardPanelView panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    public final Object invoke(Object start, Object end) {
        CachetImeService service = panel.listener;
        int length = service.beforeCursorBuffer.length();
        // Example: with a 5-character buffer, start -2 and end 9 become 0 and 5.
        service.cursorPosition = Math.max(0, Math.min((Integer) start, length));
        service.lastKeyCode = Math.max(0, Math.min((Integer) end, length));
        service.refreshInputView();
        return Unit.INSTANCE;
    }
}
