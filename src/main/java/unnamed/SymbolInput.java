package unnamed;

/**
 * Commits a symbol key's text. Kind 0 (symbol panel) then goes back to the layer the panel came
 * from unless the panel is locked; kind 1 (symbols keyboard) stays.
 */
public final class SymbolInput implements Callback {
    public final KeyboardPanelView panel;
    public final String symbol;
    public final byte kind;

    public SymbolInput(KeyboardPanelView panel, String symbol, byte kind) {
        this.panel = panel;
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        panel.listener.commitAndReset(text != null ? (String) text : symbol);
        if (kind == 0 && !panel.getSymbolLock$app()) {
            panel.setLayer(panel.getSymbolReturn$app());
        }
        return Unit.INSTANCE;
    }
}
