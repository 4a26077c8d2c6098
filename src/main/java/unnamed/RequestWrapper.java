/*
 * DecryptResult that only carries a TimedMessage, adding no behavior.
 */
package unnamed;

public final class RequestWrapper extends DecryptResult {
    public final TimedMessage delegate;

    public RequestWrapper(TimedMessage delegate) {
        this.delegate = delegate;
    }
}
