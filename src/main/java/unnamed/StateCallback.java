package unnamed;

/** Keeps what a callback reports (such as where a node was placed) in state; as an Action it hands the latest back. */
public final class StateCallback implements Callback, Action {
    public final MutableValue state;

    public StateCallback(MutableValue state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object argument) {
        state.setValue(argument);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
