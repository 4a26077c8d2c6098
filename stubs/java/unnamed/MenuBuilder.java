// Stands in for SelectionContainer's context-menu builder (renamed): adds Copy, which copies the selection and clears it. Kind 9 is the only one its callers make.
package unnamed;

import android.view.Menu;

public final class MenuBuilder implements Callback {
    public final SelectionController controller;
    public final byte kind;

    public MenuBuilder(SelectionController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    /** Gets the android Menu being opened. */
    @Override
    public Object invoke(Object argument) {
        ((Menu) argument).add(android.R.string.copy).setOnMenuItemClickListener(item -> {
            controller.copy();
            controller.clearSelection();
            return true;
        });
        return Unit.INSTANCE;
    }
}
