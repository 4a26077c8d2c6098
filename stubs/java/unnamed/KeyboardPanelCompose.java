// Stands in for Material3's AlertDialog body (renamed): icon, title and text above the buttons (dismiss, then confirm, at the end), in a dialog window of its own on the container colour; back and a tap outside call onDismiss as the properties allow.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public final class KeyboardPanelCompose {
    // Stacks the sections with 16dp between them inside 24dp of padding; the last child, the
    // button row, sits at the end edge.
    public static final LayoutPolicy COLUMN = (scope, measurables, constraints) -> {
        int pad = scope.roundToPx(24f);
        int gap = scope.roundToPx(16f);
        int maxWidth = ConstraintsOps.maxWidth(constraints);
        long inner = ConstraintsOps.create(0, maxWidth == ConstraintsOps.INFINITY ? maxWidth : Math.max(0, maxWidth - 2 * pad), 0, ConstraintsOps.INFINITY);
        Placeable[] placeables = new Placeable[measurables.size()];
        int width = 0;
        int height = 0;
        for (int i = 0; i < placeables.length; i++) {
            placeables[i] = ((LayoutChild) measurables.get(i)).measure(inner);
            width = Math.max(width, placeables[i].width);
            height += placeables[i].height + (i > 0 ? gap : 0);
        }
        int outerWidth = ConstraintsOps.constrainWidth(constraints, width + 2 * pad);
        return scope.layout(outerWidth, ConstraintsOps.constrainHeight(constraints, height + 2 * pad), EmptyMapValue.INSTANCE, placement -> {
            int y = pad;
            for (int i = 0; i < placeables.length; i++) {
                Placeable p = placeables[i];
                ((PlacementScope) placement).placeRelative(p, i == placeables.length - 1 ? outerWidth - pad - p.width : pad, y);
                y += p.height + gap;
            }
            return Unit.INSTANCE;
        });
    };

    // The buttons in a row, 8dp apart, centred on the tallest.
    static final LayoutPolicy BUTTONS = (scope, measurables, constraints) -> {
        int gap = scope.roundToPx(8f);
        long loose = ConstraintsOps.create(0, ConstraintsOps.maxWidth(constraints), 0, ConstraintsOps.maxHeight(constraints));
        Placeable[] placeables = new Placeable[measurables.size()];
        int width = 0;
        int height = 0;
        for (int i = 0; i < placeables.length; i++) {
            placeables[i] = ((LayoutChild) measurables.get(i)).measure(loose);
            width += placeables[i].width + (i > 0 ? gap : 0);
            height = Math.max(height, placeables[i].height);
        }
        int rowHeight = height;
        return scope.layout(ConstraintsOps.constrainWidth(constraints, width), ConstraintsOps.constrainHeight(constraints, height), EmptyMapValue.INSTANCE, placement -> {
            int x = 0;
            for (Placeable p : placeables) {
                ((PlacementScope) placement).placeRelative(p, x, (rowHeight - p.height) / 2);
                x += p.width + gap;
            }
            return Unit.INSTANCE;
        });
    };

    public static void compose(Action onDismiss, ComposableContent confirmButton, ComposeModifier modifier, BinaryOperation dismissButton, BinaryOperation icon, BinaryOperation title, UiShape shape, long containerColor, long iconColor, long titleColor, long textColor, PanelState properties, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1291233290);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new Host((Context) composer.consume(AndroidLocals.context));
            composer.updateRememberedValue(remembered);
        }
        ((Host) remembered).update(onDismiss, properties, containerColor, (c, ignored) -> {
            Composer inner = (Composer) c;
            node(inner, COLUMN, modifier, () -> {
                section(inner, 1, icon);
                section(inner, 2, title);
                node(inner, BUTTONS, null, () -> {
                    section(inner, 3, dismissButton);
                    confirmButton.invoke(inner, 0);
                });
            });
            return Unit.INSTANCE;
        });
        composer.end(false);
    }

    private static void node(Composer composer, LayoutPolicy policy, ComposeModifier modifier, Runnable content) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(UiNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updater.set(UiNode.SET_MEASURE_POLICY, composer, policy);
        Updater.set(UiNode.SET_MODIFIER, composer, modifier);
        content.run();
        composer.end(true);
    }

    // An optional part in a group of its own, so its presence can change between passes.
    private static void section(Composer composer, int key, BinaryOperation content) {
        composer.startReplaceGroup(key);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.end(false);
    }

    // The dialog window: shown while the call stays in the composition, dismissed once it leaves.
    static final class Host implements Composer.RememberObserver {
        final Dialog dialog;
        final ComposeView view;
        Action onDismiss;

        Host(Context context) {
            view = new ComposeView(context);
            dialog = new Dialog(context);
            dialog.setContentView(view);
            dialog.setOnCancelListener(d -> onDismiss.invoke());
        }

        void update(Action onDismiss, PanelState properties, long containerColor, BinaryOperation content) {
            this.onDismiss = onDismiss;
            dialog.setCancelable(properties.dismissOnBackPress);
            dialog.setCanceledOnTouchOutside(properties.dismissOnClickOutside);
            GradientDrawable background = new GradientDrawable();
            background.setColor(ColorValue.toArgb(containerColor));
            // Extra-large corners, as the dialog's shape role names them.
            background.setCornerRadius(28f * view.getResources().getDisplayMetrics().density);
            dialog.getWindow().setBackgroundDrawable(background);
            view.setContent(content);
        }

        @Override
        public void onRemembered() {
            dialog.show();
        }

        @Override
        public void onForgotten() {
            dialog.dismiss();
        }
    }
}
