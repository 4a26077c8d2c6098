package unnamed;

/** Remembers which clipboard item (kind 0) has its buttons revealed, so a rebuilt list keeps it. */
public final class ClipSwipeListener implements Callback {
    public final KeyboardPanelView panel;
    public final String text;
    public final byte kind;

    public ClipSwipeListener(KeyboardPanelView panel, String text, byte kind) {
        this.panel = panel;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object revealed) {
        if ((Boolean) revealed) {
            panel.setRevealedItem$app(text);
        } else if (text.equals(panel.getRevealedItem$app())) {
            panel.setRevealedItem$app(null);
        }
        return Unit.INSTANCE;
    }
}
