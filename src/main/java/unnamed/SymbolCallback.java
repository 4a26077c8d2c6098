/*
 * Builds the Action for one symbol of the number pad's symbol column.
 */
package unnamed;

/** Commits one symbol of the number pad's symbol column. */
public final class SymbolCallback implements Action {
    public final KeyboardPanelView panel;
    public final String symbol;
    public final byte kind;

    public SymbolCallback(KeyboardPanelView panel, String symbol, byte kind) {
        this.panel = panel;
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Commits the stored symbol whatever the kind; unlike SymbolInput, it never changes the
        // panel's layer afterwards.
        panel.listener.commitAndReset(symbol);
        return Unit.INSTANCE;
    }
}
