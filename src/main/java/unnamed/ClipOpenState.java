package unnamed;

/**
 * What an opened clipboard item shows under its text: SimpleClipState while it opens or asks to
 * confirm, ClipMarker once decrypted, NamedValue with a message when it cannot be shown.
 */
public abstract class ClipOpenState {
}
