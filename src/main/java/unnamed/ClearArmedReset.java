package unnamed;

/** Disarms the clipboard's clear button when no second tap came in time. */
public final class ClearArmedReset implements Runnable {
    public final KeyboardPanelView panel;
    public final byte kind;

    public ClearArmedReset(KeyboardPanelView panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (panel.getClearArmed$app()) {
            panel.setClearArmed$app(false);
            panel.refreshPanels();
        }
    }
}
