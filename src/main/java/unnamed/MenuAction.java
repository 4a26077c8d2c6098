package unnamed;

/**
 * One entry of a menu: an icon (0 shows badge text instead), a label, whether it is the current
 * choice, and what a tap runs. defaults bit 0x4 leaves checked false and 0x8 leaves badge null.
 */
public final class MenuAction {
    public final int icon;
    public final int label;
    public final boolean checked;
    public final String badge;
    public final Action action;

    public MenuAction(int icon, int label, Action action) {
        this(icon, label, false, null, action);
    }

    public MenuAction(int icon, int label, boolean checked, Action action, int defaults) {
        this(icon, label, (defaults & 4) == 0 && checked, null, action);
    }

    public MenuAction(int icon, int label, boolean checked, String badge, Action action) {
        this.icon = icon;
        this.label = label;
        this.checked = checked;
        this.badge = badge;
        this.action = action;
    }
}
