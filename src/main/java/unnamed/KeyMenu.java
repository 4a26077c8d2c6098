package unnamed;

import java.util.List;

/**
 * The choices a held key offers, with the one picked first. An anchored menu is centred on its key
 * and may be reordered to stay inside the keyboard.
 */
public final class KeyMenu {
    public final List items;
    public final int selectedIndex;
    public final boolean anchored;

    public KeyMenu(List items, int selectedIndex, boolean anchored) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.anchored = anchored;
    }
}
