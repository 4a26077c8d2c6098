// Stands in for Compose foundation's KeyboardActions (obfuscated): what a text field does when the keyboard's action key is pressed.
package unnamed;

public final class KeyboardActions {
    // Gets the EditorInfo action id of the key pressed.
    public final Callback onAction;

    public KeyboardActions(Callback onAction) {
        this.onAction = onAction;
    }
}
