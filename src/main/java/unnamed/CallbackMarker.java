package unnamed;

/** The common type of the input method's callback interfaces. */
public interface CallbackMarker {
}
