package unnamed;

/** Sets a flag state: kinds 3, 4 and 28 raise it (opening what it shows), kind 29 lowers it again. */
public final class StateAction implements Action {
    public final MutableValue flag;
    public final byte kind;

    public StateAction(MutableValue flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        flag.setValue(kind != 29);
        return Unit.INSTANCE;
    }
}
