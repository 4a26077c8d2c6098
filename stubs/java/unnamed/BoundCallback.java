// Stands in for AndroidX Navigation's back-press enabling callback (renamed): back is handled while more than one entry is stacked.
package unnamed;

public final class BoundCallback implements Action {
    public final KeyboardSession session;

    /** Tag 18 is the only kind. */
    public BoundCallback(KeyboardSession session, byte tag) {
        this.session = session;
    }

    @Override
    public Object invoke() {
        session.backListener.enabled = session.enabled && session.router.backStack.size() > 1;
        return Unit.INSTANCE;
    }
}
