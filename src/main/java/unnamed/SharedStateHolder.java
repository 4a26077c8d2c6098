/*
 * Keeps a source state and a derived state computed from it through SourceDerivation, which is
 * created once in the constructor.
 */
package unnamed;

public final class SharedStateHolder {
    public final StateValue source;
    public final DerivedState derivedState;

    public SharedStateHolder(StateValue source) {
        this.source = source;
        derivedState = SnapshotStates.derivedStateOf(new SourceDerivation(source, (byte) 0));
    }
}
