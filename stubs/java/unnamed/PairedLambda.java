// Stands in for the content of Compose foundation's text context menu (renamed lambda, kind 4 the only one its callers make):
// the builder fills an android Menu, as the stand-in's menu builders do, and each visible item is drawn as a menu item.
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public final class PairedLambda implements TriFunction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairedLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** first: the menu builder, second: the menu's EditFactory colours. An item's click runs the action of its id. */
    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        Context context = (Context) composer.consume(AndroidLocals.context);
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        ((Callback) first).invoke(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                ButtonStyles.drawKeyLabel(String.valueOf(item.getTitle()), item.isEnabled(), (EditFactory) second, EmptyModifier.INSTANCE, null,
                        () -> menu.performIdentifierAction(item.getItemId(), 0), composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
