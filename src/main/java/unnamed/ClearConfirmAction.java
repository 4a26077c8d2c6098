package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * The confirmed "clear clipboard history": unpinned entries go, pinned ones stay, and the system
 * clipboard is emptied so its text is not recorded again. Then the confirmation closes.
 */
public final class ClearConfirmAction implements Action {
    public final Context context;
    public final MutableValue showConfirm;
    public final byte kind;

    public ClearConfirmAction(Context context, MutableValue showConfirm, byte kind) {
        this.context = context;
        this.showConfirm = showConfirm;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ClipHistory.INSTANCE.update(input -> {
            LimitedItemList history = (LimitedItemList) input;
            ArrayList pinned = new ArrayList();
            for (Object entry : history.items) {
                if (((ItemEntry) entry).pinned) pinned.add(entry);
            }
            history.items = pinned;
            return history;
        });
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && Build.VERSION.SDK_INT >= 28) {
            clipboard.clearPrimaryClip();
        }
        showConfirm.setValue(false);
        return Unit.INSTANCE;
    }
}
