package unnamed;

import java.util.List;

/** The menu a held split-row punctuation key opens: the alternates of its label, starting at the middle. */
public final class KeyTextHandler implements Action {
    public final KeyboardPanelView panel;
    public final String label;

    public KeyTextHandler(KeyboardPanelView panel, String label) {
        this.panel = panel;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        List items = (List) KeyboardLayouts.PUNCT_ALTERNATES.get(label);
        return items == null ? null : new KeyMenu(items, items.size() / 2, true);
    }
}
