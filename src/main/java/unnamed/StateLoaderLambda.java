/*
 * invoke adds a reload action to PhraseStore.listeners and returns a disposer that removes that
 * same instance. invoke never runs reload itself.
 */
package unnamed;

/** The phrases screen's effect: keeps groupsState equal to PhraseStore.groups() while the screen shows. */
public final class StateLoaderLambda implements Callback {
    public final MutableValue groupsState;
    public final byte tag;

    public StateLoaderLambda(MutableValue groupsState, byte tag) {
        this.groupsState = groupsState;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object scope) {
        Action reload = () -> {
            groupsState.setValue(PhraseStore.groups());
            return Unit.INSTANCE;
        };
        // Add and remove both lock the shared list, so the two do not race.
        synchronized (PhraseStore.listeners) {
            PhraseStore.listeners.add(reload);
        }
        return (VoidCallback) () -> {
            synchronized (PhraseStore.listeners) {
                PhraseStore.listeners.remove(reload);
            }
        };
    }
}
