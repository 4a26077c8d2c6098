/*
 * One callback class whose behaviour is picked by the kind byte given at construction: kind 0 runs
 * an Action on the thread of the host view's handler, 1 and 2 invalidate the holder's action mode
 * or its content rectangle, and any other kind renders the holder and returns an Effect built on
 * it. Every branch except the last returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

public final class ActionModeUpdater implements Callback {
    public final byte kind;
    public final ActionModeHolder host;

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionModeHolder holder = this.host;
        switch (kind) {
            case 0: {
                Action action = (Action) arg;
                View view = holder.view;
                Handler handler = view.getHandler();
                Looper looper = handler == null ? null : handler.getLooper();
                // A detached view has no handler, so looper is null, which equals
                // Looper.myLooper() only on a thread without a looper; in that case the action
                // runs inline.
                if (looper == Looper.myLooper()) {
                    action.invoke();
                } else {
                    Handler postHandler = view.getHandler();
                    // If the handler is gone by the time of this second lookup, the action is
                    // dropped.
                    if (postHandler != null) {
                        postHandler.post(new UiRunnable(action, (byte) 2));
                    }
                }

                return unit;
            }
            case 1: {
                ActionMode actionMode = holder.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }

                return unit;
            }
            case 2: {
                ActionMode actionMode = holder.actionMode;
                if (actionMode != null) {
                    actionMode.invalidateContentRect();
                }

                return unit;
            }
            default: {
                // The argument must be the DisposableScope, or the cast throws.
                DisposableScope scope = (DisposableScope) arg;
                holder.render();
                return new Effect(holder, (byte) 3);
            }
        }
    }

    public ActionModeUpdater(ActionModeHolder host, byte kind) {
        this.kind = kind;
        this.host = host;
    }
}
