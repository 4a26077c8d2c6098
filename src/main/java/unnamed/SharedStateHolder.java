package unnamed;

public final class SharedStateHolder {
    public final SourceState source;
    public final DerivedState derivedState;

    public SharedStateHolder(SourceState source) {
        this.source = source;
        // Created once per holder, and computed from source.
        derivedState = SnapshotStates.derivedStateOf(new SourceDerivation(source, (byte) 0));
    }
}
