package unnamed;

/** A nine-key tap: its own label sends the digit to the engine; any other text is committed. */
public final class KeyTouch implements Callback {
    public final char digit;
    public final KeyboardPanelView panel;
    public final String label;

    public KeyTouch(char digit, KeyboardPanelView panel, String label) {
        this.digit = digit;
        this.panel = panel;
        this.label = label;
    }

    @Override
    public final Object invoke(Object text) {
        if (label.equals(text)) {
            panel.listener.handleKeyCode(digit);
        } else {
            panel.listener.commitAndReset((String) text);
        }
        return Unit.INSTANCE;
    }
}
