package unnamed;

import android.view.View;

/** An entry of the edit row's floating menu: closes the menu, then runs its action. */
public final class MenuItemAction implements View.OnClickListener {
    public final TextSelectionController bar;
    public final Action action;
    public final byte kind;

    public MenuItemAction(TextSelectionController bar, Action action, byte kind) {
        this.bar = bar;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        bar.hideContextMenu();
        action.invoke();
    }
}
