/*
 * Runs one keyboard panel command, chosen by tag, each time invoke is called. It always returns
 * Unit, so it fits the Action callback shape.
 */
package unnamed;

/** Symbols keyboard actions: 1 the symbol panel, 2 letters, 3 number pad, 4 space. */
public final class PanelAction implements Action {
    public final KeyboardPanelView panel;
    public final byte tag;

    public PanelAction(KeyboardPanelView panel, byte tag) {
        this.panel = panel;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 1:
                panel.openSymbolPanel();
                break;
            case 2:
                panel.setLayer(panel.getLettersLayer$app());
                break;
            case 3:
                panel.setLayer(KeyboardLayer.NUMBERS);
                break;
            // Any tag other than 1, 2 or 3 ends up here, so an unexpected tag types a space
            // instead of failing.
            default:
                panel.listener.handleSpace();
                break;
        }
        return Unit.INSTANCE;
    }
}
