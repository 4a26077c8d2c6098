package unnamed;

/** A cell of the candidate or symbol grid: its text, whether it is selected, and its tap action. */
public final class SymbolKey {
    public final String text;
    public final boolean selected;
    public final Action click;

    public SymbolKey(String text, boolean selected, Action click) {
        this.text = text;
        this.selected = selected;
        this.click = click;
    }
}
