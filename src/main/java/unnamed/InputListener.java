package unnamed;

/** Marks the receiver of text input from the keyboard's own text areas (CachetImeService). */
public interface InputListener {
}
