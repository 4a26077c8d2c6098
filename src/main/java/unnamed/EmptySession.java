/*
 * Implements SessionCallbacks with no behaviour: every setter, clear and reset does nothing, and
 * getSession always returns null.
 */
package unnamed;

public final class EmptySession implements SessionCallbacks {
    @Override
    public final void clear() {
    }

    @Override
    public final void setSession(Session session) {
    }

    @Override
    public final Result getSession() {
        return null;
    }

    @Override
    public final void setResult(Result result) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setState(int i) {
    }
}
