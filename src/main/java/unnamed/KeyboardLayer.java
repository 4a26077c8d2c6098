package unnamed;

/** What the keyboard panel shows; KeyboardPanelView.rebuildLayer builds each by its ordinal. */
public enum KeyboardLayer {
    LETTERS, NINE, SYMBOLS, SYMBOL_PANEL, EMOJI, CLIPS, SPLIT, MORE, LAYOUTS, NUMBERS
}
