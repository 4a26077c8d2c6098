package unnamed;

/** A picker's confirm: the value takes the selected number. */
public final class ConfirmAction implements Action {
    public final IntState value;
    public final StateValue selection;
    public final byte kind;

    public ConfirmAction(IntState value, StateValue selection, byte kind) {
        this.value = value;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        value.setValue(((Number) selection.getValue()).intValue());
        return Unit.INSTANCE;
    }
}
