package unnamed;

import com.selvoto.keyboard.R;

/** Rows of the settings screens: labelled items, switch items, a contact's avatar and key, and the confirm dialog. */
public final class SettingsWidgets {
    static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0f);

    /** A circle size dp across with the name's first letter; muted draws it in the neutral colour. */
    public static void avatar(String name, float size, boolean muted, Composer composer, int changed, int defaults) {
        boolean grey = (defaults & 4) == 0 && muted;
        long color = ThemeColors.fromToken(grey ? ColorRole.SurfaceContainerHigh : ColorRole.PrimaryContainer, composer);
        ComposeModifier circle = Backgrounds.background(SizeModifiers.size(EmptyModifier.INSTANCE, size, size), color, Shapes.rounded(size / 2));
        String letter = name == null || name.isEmpty() ? "?" : name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase();
        TextStyleSpec style = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).headline;
        Layouts.layout(new BoxMeasurePolicy(new Alignment(0f, 0f), false), circle, composer, () -> {
            TextWidget.text(letter, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, style, composer, 0, 0, 0);
            return Unit.INSTANCE;
        });
    }

    /** A key fingerprint in groups of four, so two people can compare it aloud. */
    public static void details(String fingerprint, Composer composer, int changed) {
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < fingerprint.length(); i += 4) {
            grouped.append(i == 0 ? "" : " ").append(fingerprint, i, Math.min(fingerprint.length(), i + 4));
        }
        TextWidget.text(grouped.toString(), null, ThemeColors.fromToken(ColorRole.OnSurfaceVariant, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).body, composer, 0, 0, 0);
    }

    /** A full-width row with label and, under it, value (none when null); tapping it runs onClick. */
    public static void item(String label, String value, Action onClick, Composer composer, int changed) {
        TypeScale type = (TypeScale) composer.consume(TypeScaleLocals.LOCAL);
        long muted = ThemeColors.fromToken(ColorRole.OnSurfaceVariant, composer);
        ComposeModifier modifier = Paddings.paddingSymmetric(ClickModifiers.clickable(SizeModifiers.FILL_WIDTH, true, null, onClick, 0), 0f, 8f);
        Layouts.layout(new ColumnMeasurePolicy(new SpacedArrangement(2f, null), new HorizontalBias(-1f)), modifier, composer, () -> {
            TextWidget.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, type.title, composer, 0, 0, 0);
            composer.startReplaceGroup(value == null ? 0 : 1);
            if (value != null) {
                TextWidget.text(value, null, muted, 0L, null, 0L, null, 0L, 0, false, 1, 0, type.body, composer, 0, 0, 0);
            }
            composer.end(false);
            return Unit.INSTANCE;
        });
    }

    /** A row with title and a switch at the end; the switch and a tap on the row both hand onChange the flipped value. */
    public static void switchItem(String title, boolean checked, Callback2 onChange, Composer composer, int changed) {
        TextStyleSpec style = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).title;
        ComposeModifier modifier = ClickModifiers.clickable(SizeModifiers.FILL_WIDTH, true, null, () -> onChange.invoke(!checked), 0);
        Layouts.layout(new RowMeasurePolicy(Arrangement.START, CENTER_VERTICALLY), modifier, composer, () -> {
            TextWidget.text(title, new FlagFloatElement(1f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 0);
            SwitchWidget.toggle(checked, onChange, null, false, null, composer, 0);
            return Unit.INSTANCE;
        });
    }

    /** Asks text; the confirm button runs onConfirm, cancel or leaving the dialog runs onDismiss. */
    public static void confirmDialog(String text, Action onDismiss, Action onConfirm, Composer composer, int changed) {
        String ok = ResourceStrings.get(R.string.ok, composer);
        String cancel = ResourceStrings.get(android.R.string.cancel, composer);
        KeyboardUiUtils.ComposeKeyboardPanel(onDismiss, ComposableLambdas.composableLambda(-1, (BinaryOperation) (c, f) -> button(ok, onConfirm, (Composer) c), composer), null, (c, f) -> button(cancel, onDismiss, (Composer) c),
                null, (c, f) -> {
                    TextWidget.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 0);
                    return Unit.INSTANCE;
                }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0x104);
    }

    /** A text button; its label runs in the button's row scope. */
    static Object button(String label, Action onClick, Composer composer) {
        ComposeBuilders.textButton(onClick, null, false, null, null, null, ComposableLambdas.composableLambda(-1, (TriFunction) (scope, c, f) -> {
            TextWidget.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        }, composer), composer, 0, 510);
        return Unit.INSTANCE;
    }
}
