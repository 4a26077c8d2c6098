// Stands in for Compose UI's callback modifier elements (pointerInput, onKeyEvent, onPreviewKeyEvent, onFocusEvent, focusRequester, onGloballyPositioned, semantics, context menu): the element keeps its callback in the chain for the renderer; the stand-in renderer delivers only taps, so these callbacks wait there.
package unnamed;

public final class HookElement extends NodeElement {
    public static final int POINTER_INPUT = 0, KEY_EVENT = 1, PREVIEW_KEY_EVENT = 2, FOCUS_EVENT = 3, FOCUS_REQUESTER = 4, PLACED = 5,
            SEMANTICS = 6, CONTEXT_MENU = 7;

    public final int kind;
    /** What makes a new element restart its callback, such as pointerInput's key. */
    public final Object key;
    public final Object callback;

    public HookElement(int kind, Object key, Object callback) {
        this.kind = kind;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public BaseNode create() {
        return holding(new Node());
    }

    @Override
    protected Object[] values() {
        return new Object[]{kind, key, callback};
    }

    public static final class Node extends BaseNode<HookElement> {
    }
}
