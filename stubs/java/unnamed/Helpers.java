// Stands in for Compose UI's focusRequester, onKeyEvent and onPreviewKeyEvent modifiers.
package unnamed;

public final class Helpers {
    /** Ties requester to the focus target that follows in the chain. */
    public static ComposeModifier focusRequester(ComposeModifier modifier, FocusRequester requester) {
        return modifier.then(new HookElement(HookElement.FOCUS_REQUESTER, requester, null));
    }

    /** onKey gets each key event the focused content did not use and returns whether it used it. */
    public static ComposeModifier onKeyEvent(ComposeModifier modifier, Callback onKey) {
        return modifier.then(new HookElement(HookElement.KEY_EVENT, null, onKey));
    }

    /** Like onKeyEvent, but onKey sees the event before the focused content does. */
    public static ComposeModifier onPreviewKeyEvent(ComposeModifier modifier, Callback onKey) {
        return modifier.then(new HookElement(HookElement.PREVIEW_KEY_EVENT, null, onKey));
    }
}
