package unnamed;

/** A swipe on a key that acts on text: left, up or down. */
public enum KeyAction {
    LEFT, UP, DOWN
}
