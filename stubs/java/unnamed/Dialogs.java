// Stands in for Material3's AlertDialog (the slots laid out in a column) and Compose UI's Dialog: their own dialog window, while the call stays in the composition.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class Dialogs {
    private static final long CONTAINER = 0xFFECE6F0L << 32;

    /** defaults uses Material3's bits: 0x4 modifier, 0x100 containerColor; unset slots are null. */
    public static void alertDialog(Action onDismiss, BinaryOperation confirmButton, ComposeModifier modifier, BinaryOperation dismissButton,
            BinaryOperation title, BinaryOperation text, BinaryOperation icon, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, PanelState properties, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2081346864);
        ComposeModifier outer = (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        long container = (defaults & 0x100) != 0 ? CONTAINER : containerColor;
        Context context = (Context) composer.consume(AndroidLocals.context);
        Object window = composer.rememberedValue();
        if (window == Composer.EMPTY) {
            window = new Window(context);
            composer.updateRememberedValue(window);
        }
        ((Window) window).update(onDismiss, (c, ignored) -> {
            Layouts.layout(Paddings.padding(Backgrounds.background(outer, container, null), 24f, 24f, 24f, 24f), Layouts.COLUMN, (column, unused) -> {
                Composer inner = (Composer) column;
                if (icon != null) Layouts.layout(Paddings.padding(EmptyModifier.INSTANCE, 0f, 0f, 0f, 16f), Layouts.BOX, icon, inner);
                if (title != null) Layouts.layout(Paddings.padding(EmptyModifier.INSTANCE, 0f, 0f, 0f, 16f), Layouts.BOX, title, inner);
                if (text != null) Layouts.layout(Paddings.padding(EmptyModifier.INSTANCE, 0f, 0f, 0f, 24f), Layouts.BOX, text, inner);
                Layouts.layout(SizeModifiers.FILL_WIDTH, Layouts.ROW_END, (row, none) -> {
                    if (dismissButton != null) dismissButton.invoke(row, 0);
                    confirmButton.invoke(row, 0);
                    return Unit.INSTANCE;
                }, inner);
                return Unit.INSTANCE;
            }, (Composer) c);
            return Unit.INSTANCE;
        });
        composer.endRestartGroup().operation = (c, ignored) -> {
            alertDialog(onDismiss, confirmButton, modifier, dismissButton, title, text, icon, containerColor, iconContentColor,
                    titleContentColor, textContentColor, properties, (Composer) c, ComposeUtils.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        };
    }

    /** Compose UI's Dialog: content in a dialog window that back or a tap outside dismisses as properties allow. */
    public static void dialog(Action onDismiss, PanelState properties, BinaryOperation content, Composer composer, int changed) {
        Object window = composer.rememberedValue();
        if (window == Composer.EMPTY) {
            window = new Window((Context) composer.consume(AndroidLocals.context));
            composer.updateRememberedValue(window);
        }
        ((Window) window).dialog.setCancelable(properties.dismissOnBackPress);
        ((Window) window).dialog.setCanceledOnTouchOutside(properties.dismissOnClickOutside);
        ((Window) window).update(onDismiss, content);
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

        void update(Action onDismiss, BinaryOperation content) {
            this.onDismiss = onDismiss;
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
