package unnamed;

/** A tap on a list entry: state takes the entry's index (kind 1 the selected entry, kind 2 the one whose action runs). */
public final class IndexSelectAction implements Action {
    public final int index;
    public final MutableValue state;
    public final byte kind;

    public IndexSelectAction(int index, MutableValue state, byte kind) {
        this.index = index;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(index);
        return Unit.INSTANCE;
    }
}
