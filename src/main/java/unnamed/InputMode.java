package unnamed;

/**
 * Where typed text goes: the app's field, the message being sealed, the password being set or
 * typed to open, a phrase being edited, or the emoji search box. The service switches on this
 * declaration order.
 */
public enum InputMode {
    FIELD, MESSAGE, SEAL_PASSWORD, OPEN_PASSWORD, PHRASE, SEARCH
}
