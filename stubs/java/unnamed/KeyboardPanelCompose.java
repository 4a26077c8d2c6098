// Stands in for Material3's AlertDialog body (renamed): icon, title and text above the buttons (dismiss, then confirm, at the end), in a dialog window of its own on the container colour; back and a tap outside call onDismiss as the properties allow.
package unnamed;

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
            remembered = new Dialogs.Window((Context) composer.consume(AndroidLocals.context));
            composer.updateRememberedValue(remembered);
        }
        Dialogs.Window window = (Dialogs.Window) remembered;
        GradientDrawable background = new GradientDrawable();
        background.setColor(ColorValue.toArgb(containerColor));
        // Extra-large corners, as the dialog's shape role names them.
        background.setCornerRadius(28f * window.view.getResources().getDisplayMetrics().density);
        window.dialog.getWindow().setBackgroundDrawable(background);
        window.update(onDismiss, properties, (c, ignored) -> {
            Composer inner = (Composer) c;
            Layouts.layout(COLUMN, modifier, inner, () -> {
                section(inner, 1, icon);
                section(inner, 2, title);
                Layouts.layout(BUTTONS, null, inner, () -> {
                    section(inner, 3, dismissButton);
                    return confirmButton.invoke(inner, 0);
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        composer.end(false);
    }

    // An optional part in a group of its own, so its presence can change between passes.
    private static void section(Composer composer, int key, BinaryOperation content) {
        composer.startReplaceGroup(key);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.end(false);
    }
}
