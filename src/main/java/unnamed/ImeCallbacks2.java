package unnamed;

/** The input method as KeyboardPanelView hands it to its keys; callers cast it to CachetImeService. */
public interface ImeCallbacks2 {
}
