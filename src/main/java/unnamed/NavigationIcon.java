package unnamed;

/** A top bar's navigation icon (kind 26, the only one): the back arrow, running action. */
public final class NavigationIcon implements BinaryOperation {
    public final Action action;
    public final byte kind;

    public NavigationIcon(Action action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        VaultScreens.iconButton(action, null, VaultScreens.BACK_ARROW, null, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
