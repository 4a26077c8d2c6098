package unnamed;

/** Moves the one-handed keys to the other side (side 1 and 2 swap). */
public final class SwapSideCallback implements Action {
    public final int side;
    public final KeyboardPanelView panel;

    public SwapSideCallback(int side, KeyboardPanelView panel) {
        this.side = side;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        Vault.prefs.edit().putInt("oneHanded", side == 1 ? 2 : 1).apply();
        panel.rebuildLayer();
        return Unit.INSTANCE;
    }
}
