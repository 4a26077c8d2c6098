package unnamed;

/** Marks the receiver of the keyboard panel's key events (CachetImeService). */
public interface KeyboardListener {
}
