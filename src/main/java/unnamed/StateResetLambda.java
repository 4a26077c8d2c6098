package unnamed;

/** Closes a phrase-screen dialog by resetting its state: tag 15 clears a flag, tag 16 an index. */
public final class StateResetLambda implements Action {
    public final MutableValue state;
    public final byte tag;

    public StateResetLambda(MutableValue state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        state.setValue(tag == 15 ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}
