package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

/** The edit row changed the text (a cut, kind 7): the message buffer takes it with the new selection. */
public final class EditCallback {
    public final KeyboardPanelView panel;
    public final byte kind;

    public EditCallback(KeyboardPanelView panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    public final Object invoke(Object text, Object start, Object end) {
        CachetImeService service = panel.listener;
        StringBuilder buffer = service.beforeCursorBuffer;
        buffer.setLength(0);
        buffer.append((String) text);
        service.cursorPosition = Math.max(0, Math.min((Integer) start, buffer.length()));
        service.lastKeyCode = Math.max(0, Math.min((Integer) end, buffer.length()));
        service.refreshInputView();
        return Unit.INSTANCE;
    }
}
