package unnamed;

/** Leaves the split panel: the pieces and picks are dropped and the home layer comes back. */
public final class SplitBackCallback implements Action {
    public final KeyboardPanelView panel;
    public final byte kind;

    public SplitBackCallback(KeyboardPanelView panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        panel.splitPieces = EmptyItems.INSTANCE;
        panel.splitPicked.clear();
        panel.setLayer(panel.getHomeLayer$app());
        return Unit.INSTANCE;
    }
}
