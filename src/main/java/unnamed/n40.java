package unnamed;

/**
 * getMessage returns message, since the superclass constructor gets no message.
 */
public final class n40 extends IllegalStateException {
    public final String message;

    public n40(String s) {
        message = s;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
