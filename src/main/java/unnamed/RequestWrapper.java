package unnamed;

/**
 * Only holds the delegate it is given; no other state.
 */
public final class RequestWrapper extends RequestBase {
    public final RequestDelegate delegate;

    public RequestWrapper(RequestDelegate delegate) {
        this.delegate = delegate;
    }
}
