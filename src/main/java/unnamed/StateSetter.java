package unnamed;

/** Kind 4 opens the name editor; kind 9 folds a picker open or shut. */
public final class StateSetter implements Action {
    public final MutableValue state;
    public final byte kind;

    public StateSetter(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 9 ? !(Boolean) state.getValue() : Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
