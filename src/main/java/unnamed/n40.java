package unnamed;

/**
 * getMessage returns T, since the superclass constructor gets no message.
 */
public final class n40 extends IllegalStateException {
    public final String T;

    public n40(String s) {
        T = s;
    }

    @Override
    public final String getMessage() {
        return T;
    }
}
