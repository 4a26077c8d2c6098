package unnamed;

/** Supplies a key's fixed text: kind 0 a layout key's label, 5 a symbol key's text. */
public final class KeyLabel implements Action {
    public final String text;
    public final byte kind;

    public KeyLabel(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return text;
    }
}
