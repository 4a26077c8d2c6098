package unnamed;

/** The shuangpin scheme picker's confirm: the value takes the selected number, which the keyboard reads as its scheme. */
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
        int picked = ((Number) selection.getValue()).intValue();
        value.setValue(picked);
        Vault.prefs.edit().putInt("shuangpinScheme", picked).apply();
        return Unit.INSTANCE;
    }
}
