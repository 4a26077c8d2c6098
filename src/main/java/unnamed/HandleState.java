package unnamed;

/** What a touch on the edit row is doing: nothing, not yet decided, scrolling the text, or selecting. */
public enum HandleState {
    NONE, PENDING, SCROLL, SELECT
}
