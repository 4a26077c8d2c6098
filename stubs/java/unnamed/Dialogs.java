// Stands in for Compose UI's Dialog: content in a dialog window of its own, shown while the call stays in the composition.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class Dialogs {
    /** Compose UI's Dialog: content in a dialog window that back or a tap outside dismisses as properties allow. */
    public static void dialog(Action onDismiss, PanelState properties, BinaryOperation content, Composer composer, int changed) {
        Object window = composer.rememberedValue();
        if (window == Composer.EMPTY) {
            window = new Window((Context) composer.consume(AndroidLocals.context));
            composer.updateRememberedValue(window);
        }
        ((Window) window).update(onDismiss, properties, content);
    }

    /** The dialog window: shown when the call enters the composition, dismissed when it leaves. */
    static final class Window implements Composer.RememberObserver {
        final Dialog dialog;
        final ComposeView view;
        Action onDismiss;

        Window(Context context) {
            dialog = new Dialog(context);
            view = new ComposeView(context);
            dialog.setContentView(view);
            dialog.setOnCancelListener(d -> onDismiss.invoke());
        }

        void update(Action onDismiss, PanelState properties, BinaryOperation content) {
            this.onDismiss = onDismiss;
            dialog.setCancelable(properties.dismissOnBackPress);
            dialog.setCanceledOnTouchOutside(properties.dismissOnClickOutside);
            view.setContent(content);
        }

        @Override
        public void onRemembered() {
            dialog.show();
        }

        @Override
        public void onForgotten() {
            dialog.setOnCancelListener(null);
            dialog.dismiss();
        }
    }
}
